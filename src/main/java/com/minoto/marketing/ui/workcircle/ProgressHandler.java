/*
 * Runs on the thread that owns the handler and turns voice download progress messages into the
 * loading label of VoicePlayActivity.
 */
package com.minoto.marketing.ui.workcircle;

import android.os.Handler;
import android.os.Message;

import com.minoto.marketing.R;
import com.minoto.marketing.util.ResourceUtil;

class ProgressHandler extends Handler {
	final VoicePlayActivity activity;

	ProgressHandler(VoicePlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 100) {
			int progress = msg.arg1;
			// A value of 100 shows the "loading voice" text. Any other value shows the loading
			// text followed by the number and "%", for example 40 gives "…40%".
			if (progress != 100) {
				activity.loadingText.setText(ResourceUtil.getString(activity, R.string.loading) + progress + "%");
			} else {
				activity.loadingText.setText(ResourceUtil.getString(activity, R.string.loading_voice));
			}
		}
	}
}
