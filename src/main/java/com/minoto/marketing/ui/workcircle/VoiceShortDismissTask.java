/*
 * Timer task that hides the voice volume dialog after a too-short recording, then cancels itself.
 */
package com.minoto.marketing.ui.workcircle;

import java.util.TimerTask;

class VoiceShortDismissTask extends TimerTask{
	final VoiceTouchListener touchListener;
	
	VoiceShortDismissTask(VoiceTouchListener touchListener) {
		this.touchListener = touchListener;
	}

	@Override
	public void run() {
		// Dismisses only when the dialog is still showing.
		if (touchListener.activity.volumeDialog.isShowing()) {
			touchListener.activity.volumeDialog.dismiss();
		}
		cancel();
	}
}
