// Stand-in for the Easemob chat SDK (not served by any registry): records a voice message to a file with MediaRecorder.
package com.easemob.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;

import java.io.File;

/**
 * Records voice into the app's files folder as "<user><time>.amr" and posts the volume level
 * (0..13) to the handler every 100 ms while recording.
 */
public class VoiceRecorder {

	private final Handler handler;
	private MediaRecorder recorder;
	private File file;
	private String fileName;
	private long startTime;
	private boolean recording;

	public VoiceRecorder(Handler handler) {
		this.handler = handler;
	}

	/** Starts recording; returns the path of the file written, or null when the recorder fails. */
	public String startRecording(String appKey, String toChatUsername, Context context) {
		discardRecording();
		fileName = getVoiceFileName(toChatUsername);
		file = new File(context.getFilesDir(), fileName);
		try {
			recorder = new MediaRecorder();
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(file.getAbsolutePath());
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
			EMLog.e("voice", "prepare() failed: " + e);
			release();
			return null;
		}
		recording = true;
		startTime = System.currentTimeMillis();
		handler.postDelayed(volumeTask, 100);
		return file.getAbsolutePath();
	}

	private final Runnable volumeTask = new Runnable() {
		@Override
		public void run() {
			if (!recording) {
				return;
			}
			int level = recorder.getMaxAmplitude() * 13 / 0x7FFF;
			Message msg = Message.obtain();
			msg.what = Math.max(0, Math.min(13, level));
			handler.sendMessage(msg);
			handler.postDelayed(this, 100);
		}
	};

	/** Stops recording; returns the length in seconds, 0 when too short, -1011 when nothing was recorded. */
	public int stopRecording() {
		if (!recording) {
			return -1011;
		}
		recording = false;
		handler.removeCallbacks(volumeTask);
		try {
			recorder.stop();
		} catch (RuntimeException e) {
			release();
			return -1011;
		}
		release();
		if (file == null || !file.exists()) {
			return -1011;
		}
		int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
		return seconds;
	}

	/** Stops without keeping the file. */
	public void discardRecording() {
		if (recording) {
			recording = false;
			handler.removeCallbacks(volumeTask);
			try {
				recorder.stop();
			} catch (RuntimeException e) {
				// nothing recorded yet
			}
		}
		release();
		if (file != null && file.exists()) {
			file.delete();
		}
	}

	public String getVoiceFilePath() {
		return file == null ? null : file.getAbsolutePath();
	}

	public String getVoiceFileName(String uid) {
		if (fileName == null) {
			fileName = uid + System.currentTimeMillis() + ".amr";
		}
		return fileName;
	}

	private void release() {
		if (recorder != null) {
			recorder.release();
			recorder = null;
		}
	}
}
