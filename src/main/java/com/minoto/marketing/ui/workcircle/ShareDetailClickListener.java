/*
 * Sends a like request for the current share detail when the praise control is tapped.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;

class ShareDetailClickListener implements View.OnClickListener {
	final ShareDetailActivity activity;

	ShareDetailClickListener(ShareDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// detailInfo may still be null if the detail request has not succeeded yet.
		activity.likeShare(activity.detailInfo, activity.praiseImage);
	}
}
