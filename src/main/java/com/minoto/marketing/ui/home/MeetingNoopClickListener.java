/*
 * Dialog button handler that does nothing. Pressing the button only closes the dialog and leaves
 * the meeting screen unchanged.
 */
package com.minoto.marketing.ui.home;

import android.content.DialogInterface;

class MeetingNoopClickListener implements DialogInterface.OnClickListener {
	/** The activity. */
	final MeetingActivity activity;

	MeetingNoopClickListener(MeetingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
	}
}
