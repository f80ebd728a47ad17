/*
 * Hands the back-button click to ShareDetailActivity.back and takes no other action.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;

/**
 * Listening for "back" btn click.
 */
class ShareDetailBackClickListener implements View.OnClickListener {

    final ShareDetailActivity activity;

    ShareDetailBackClickListener(ShareDetailActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	activity.back();
    }
}
