/*
 * Opens the full-screen image viewer for a single image when the clicked item has a non-empty URL.
 */
package com.minoto.marketing.ui.person;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.ui.SDBigImagePagerActivity;

class ImageClickListener2 implements View.OnClickListener {
    final SDPersonInfoDetailActivity activity;
    private final String uri;
    private final String imageUri;

    ImageClickListener2(SDPersonInfoDetailActivity activity, String url, String imageUri) {
        this.activity = activity;
        this.uri = url;
        this.imageUri = imageUri;
    }

    @Override
    public void onClick(View v) {

        // The check is made on uri, but the viewer is given imageUri as a one-element array.
        // Deletion is turned off and the page indicator hidden.
        if (uri != null && !uri.equals("")) {
            Intent intent = new Intent(activity, SDBigImagePagerActivity.class);
            intent.putExtra("big_img_uris", new String[]{imageUri});
            intent.putExtra("is_need_del", false);//不能删除
            intent.putExtra("is_hide_indicator", true);//去掉下标
            activity.startActivity(intent);
        }
    }
}
