package com.minoto.marketing.ui.person.track;

import android.content.DialogInterface;

/**
 * 取消定位等待框即关闭添加跟踪页
 */
class LocatingCancelListener implements DialogInterface.OnCancelListener {

	final SDTrackAddActivity activity;

	LocatingCancelListener(SDTrackAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// The dialog is dismissed only if still showing, and the page closes either way.
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		activity.finish();
	}

}
