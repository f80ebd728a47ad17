/*
 * Opens the full-screen pager on the tapped image. The view's tag holds the image path, its place
 * in the activity's imgPaths picks the starting page, and the whole list goes along as an array.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.ui.SDBigImagePagerActivity;

class ImagePreviewClickListener implements View.OnClickListener {
    final SendMsgBaseActivity activity;

    ImagePreviewClickListener(SendMsgBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent bigImagePagerActivityIntent = new Intent(this.activity, SDBigImagePagerActivity.class);
        String imgPath = (String) v.getTag();
        // A tag that is not in the list gives index -1, which is passed on as it is.
        int index = this.activity.imgPaths.indexOf(imgPath);
        bigImagePagerActivityIntent.putExtra("big_img_uris", (String[]) this.activity.imgPaths.toArray(new String[this.activity.imgPaths.size()]));
        bigImagePagerActivityIntent.putExtra("image_index", index);
        this.activity.startActivityForResult(bigImagePagerActivityIntent, 1020);
    }
}
