/*
 * Closes the meeting screen whenever the dialog it is attached to is dismissed, whether by a
 * button, the back key or code.
 */
package com.minoto.marketing.ui.home;

import android.content.DialogInterface;

class MeetingDismissListener implements DialogInterface.OnDismissListener {
	/** The activity. */
	final MeetingActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            the activity
	 */
	MeetingDismissListener(MeetingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.finish();
	}
}
