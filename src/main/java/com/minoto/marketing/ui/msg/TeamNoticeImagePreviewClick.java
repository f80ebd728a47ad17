package com.minoto.marketing.ui.msg;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.ui.SDBigImagePagerActivity;

/**
 * Same preview behaviour as TeamNoticeImageClick: opens the pager at the tapped image's index.
 */
class TeamNoticeImagePreviewClick implements View.OnClickListener {
    final SDTeamNoticeAddAtivity activity;

    TeamNoticeImagePreviewClick(SDTeamNoticeAddAtivity sdTeamNoticeAddAtivity) {
        activity = sdTeamNoticeAddAtivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SDBigImagePagerActivity.class);
        String url = (String) v.getTag();
        int im = activity.imagePaths.indexOf(url);
        intent.putExtra("big_img_uris", activity.imagePaths.toArray(new String[activity.imagePaths.size()]));
        intent.putExtra("image_index", im);
        activity.startActivityForResult(intent, 1020);
    }
}
