package com.minoto.marketing.ui.msg;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.ui.SDBigImagePagerActivity;

/**
 * Opens the full-screen pager at the tapped image, found by matching the view's tag against
 * imagePaths.
 */
class TeamNoticeImageClick implements View.OnClickListener {
    final SDTeamNoticeAddAtivity activity;

    TeamNoticeImageClick(SDTeamNoticeAddAtivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SDBigImagePagerActivity.class);
        String url = (String) view.getTag();
        // If the tag is not in imagePaths, indexOf yields -1 and that index is passed on as is.
        int im = activity.imagePaths.indexOf(url);
        intent.putExtra("big_img_uris", activity.imagePaths.toArray(new String[activity.imagePaths.size()]));
        intent.putExtra("image_index", im);
        // Request code 1020 lets the pager return changes to the image list.
        activity.startActivityForResult(intent, 1020);
    }
}
