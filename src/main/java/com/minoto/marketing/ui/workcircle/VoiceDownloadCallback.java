/*
 * Reports voice file download progress to VoicePlayActivity's handler. When the download completes
 * it plays the saved file; on error it deletes the partial file and closes the activity.
 */
package com.minoto.marketing.ui.workcircle;

import android.os.Message;

import com.minoto.marketing.api.TransferListener;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.io.File;

class VoiceDownloadCallback implements TransferListener {
	final VoicePlayActivity activity;
	final File file;

	VoiceDownloadCallback(VoicePlayActivity activity, File file) {
		this.activity = activity;
		this.file = file;
	}

	@Override
	public void onProgress(int written, int count) {
		// A count of 0 is skipped, which avoids dividing by zero.
		if (count != 0) {
			int progress = written / count;
			Message msg = activity.progressHandler.obtainMessage();
			msg.arg1 = progress;
			// Code 100 is the only code ProgressHandler acts on, with the value carried in arg1.
			msg.what = 100;
			activity.progressHandler.sendMessage(msg);
		}
	}

	@Override
	public void onError(Exception e) {
		if (file.exists()) {
			file.delete();
		}
		ToastUtil.showLong("语音文件下载失败");
		activity.finish();
	}

	@Override
	public void onComplete(String result) {
		SDLogUtil.info("==filePath===" + result);
		// result is used as the path of the downloaded file passed to the player.
		activity.voicePlayer.play(activity, result, null);
	}
}
