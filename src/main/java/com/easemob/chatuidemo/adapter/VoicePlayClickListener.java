package com.easemob.chatuidemo.adapter;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;

import java.io.IOException;

/**
 * 点击语音消息播放；同一时间只播放一条，再点正在播放的一条则停止
 */
public class VoicePlayClickListener implements View.OnClickListener {

	/** 是否有语音正在播放 */
	public static boolean isPlaying;
	/** 正在播放的那一条 */
	public static VoicePlayClickListener currentPlayListener;

	private final EMMessage message;
	private final Activity activity;
	private MediaPlayer mediaPlayer;

	public VoicePlayClickListener(EMMessage message, Activity activity) {
		this.message = message;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (isPlaying && currentPlayListener != null
				&& (currentPlayListener == this || currentPlayListener.message.getMsgId().equals(message.getMsgId()))) {
			currentPlayListener.stopPlayVoice();
			return;
		}
		if (isPlaying && currentPlayListener != null) {
			currentPlayListener.stopPlayVoice();
		}
		playVoice(((VoiceMessageBody) message.getBody()).getLocalUrl());
	}

	private void playVoice(String filePath) {
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(filePath);
			mediaPlayer.prepare();
		} catch (IOException e) {
			mediaPlayer.release();
			mediaPlayer = null;
			Toast.makeText(activity, "语音文件无法播放", Toast.LENGTH_SHORT).show();
			return;
		}
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				stopPlayVoice();
			}
		});
		isPlaying = true;
		currentPlayListener = this;
		mediaPlayer.start();
	}

	public void stopPlayVoice() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		isPlaying = false;
		if (currentPlayListener == this) {
			currentPlayListener = null;
		}
	}
}
