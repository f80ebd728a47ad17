/*
 * Opens the full-screen image pager on a tap, showing one head image with deletion turned off and
 * the page indicator hidden.
 */
package com.minoto.marketing.ui.person;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.ui.SDBigImagePagerActivity;

 class ImageClickListener implements View.OnClickListener {

    ImageClickListener(PersonalInfoActivity personalinfoactivity, String imageUrl) {
        activity = personalinfoactivity;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View v) {
        // A tap does nothing when imageUrl is null or empty. The Intent itself carries the
        // activity's headImageUrl field as the only image in the array.
        if (imageUrl != null && !imageUrl.equals("")) {
            Intent i = new Intent(activity, SDBigImagePagerActivity.class);
            i.putExtra("big_img_uris", (new String[]{activity.headImageUrl}));
            i.putExtra("is_need_del", false);
            i.putExtra("is_hide_indicator", true);
            activity.startActivity(i);
        }
    }

    final PersonalInfoActivity activity;
    String imageUrl;
}
