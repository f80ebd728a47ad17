/*
 * Negative-button handler for the end-meeting dialog. It does nothing, so the dialog simply closes
 * and the meeting screen stays open.
 */
package com.minoto.marketing.ui.home;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

	final MeetingExitListener exitListener;

	/**
	 * 构造函数
	 *
	 * @param exitListener
	 *            the exit listener
	 */
	DialogCancelListener(MeetingExitListener exitListener) {
		this.exitListener = exitListener;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// 取消
	}
}
