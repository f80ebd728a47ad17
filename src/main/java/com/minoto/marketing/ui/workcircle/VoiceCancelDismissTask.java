/*
 * Timer task that hides the voice volume dialog after a cancelled recording, then cancels itself
 * so it never runs again.
 */
package com.minoto.marketing.ui.workcircle;

import java.util.TimerTask;

class VoiceCancelDismissTask extends TimerTask{
	final VoiceTouchListener touchListener;
	
	VoiceCancelDismissTask(VoiceTouchListener touchListener) {
		this.touchListener = touchListener;
	}

	@Override
	public void run() {
		// The dialog is dismissed only if it is still showing, so a repeated or late run is
		// harmless.
		if (touchListener.activity.volumeDialog.isShowing()) {
			touchListener.activity.volumeDialog.dismiss();
		}
		cancel();
	}
}
