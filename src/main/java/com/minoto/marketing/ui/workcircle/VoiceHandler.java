/*
 * Dispatches VoiceActivity messages on the handler's thread: code 3 updates the volume icon and
 * code 4 stops recording.
 */
package com.minoto.marketing.ui.workcircle;

import android.os.Handler;
import android.os.Message;

class VoiceHandler extends Handler {
	final VoiceActivity activity;

	VoiceHandler(VoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 3:
			// For code 3, obj must be an Integer; anything else throws ClassCastException, and
			// null fails on unboxing.
			activity.updateVolumeIcon((Integer) msg.obj);
			break;

		case 4:
			activity.stopRecording();
			break;

		default:
			break;
		}
	}
}
