/*
 * Drives press-and-hold voice recording in VoiceActivity. Pressing starts recording, dragging
 * above the button switches to a cancel background, and releasing either discards the clip or
 * returns it. A returned clip goes back to the caller as a VoiceEntity result. Both the discard
 * and too-short paths schedule a 300 ms task on the activity timer to hide the volume dialog.
 */
package com.minoto.marketing.ui.workcircle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.easemob.chatuidemo.utils.CommonUtils;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.VoiceEntity;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

class VoiceTouchListener implements View.OnTouchListener {
	final VoiceActivity activity;

	VoiceTouchListener(VoiceActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("Wakelock")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Recording needs the check in CommonUtils.isExitsSdcard() to pass; otherwise a storage notice is shown and
			// the touch is not consumed.
			if (CommonUtils.isExitsSdcard()) {
				try {
					v.setPressed(true);
					activity.volumeBackground
							.setBackgroundResource(R.drawable.tt_sound_volume_default_bk);
					// Any voice clip that is playing is stopped first, so playback and recording
					// don't run at the same time.
					if (com.easemob.chatuidemo.adapter.VoicePlayClickListener.isPlaying) {
						com.easemob.chatuidemo.adapter.VoicePlayClickListener.currentPlayListener.stopPlayVoice();
					}
					activity.startRecording();
				} catch (Exception e) {
					e.printStackTrace();
					v.setPressed(false);
					ToastUtil.showShort(R.string.recoding_fail);
					// Returning false from ACTION_DOWN means this gesture is not consumed, so the
					// later move and up events are not delivered here.
					return false;
				}

			} else {
				ToastUtil.showShort(activity.getResources().getString(
						R.string.Send_voice_need_sdcard_support));
				return false;
			}
			return true;
		case MotionEvent.ACTION_MOVE: {
			// A negative y means the finger is above the top edge of the button, which marks the
			// recording to be cancelled on release.
			if (event.getY() < 0) {
				activity.volumeBackground
						.setBackgroundResource(R.drawable.tt_sound_volume_cancel_bk);
			} else {
				activity.volumeBackground
						.setBackgroundResource(R.drawable.tt_sound_volume_default_bk);
			}
			return true;
		}
		case MotionEvent.ACTION_UP:
			v.setPressed(false);
			// Recording is switched off before the result is checked, whichever way the gesture
			// ends.
			if (activity.recorder.isRecording()) {
				activity.recorder.setRecording(false);
			}
			if (event.getY() < 0) {
				// 放弃录音
				activity.volumeImage.setVisibility(View.GONE);
				activity.timer.schedule(new VoiceCancelDismissTask(this), 300);
			} else {
				try {
					// The length is cast to int. A clip of length 0 counts as too short and leaves
					// the activity open.
					int length = (int) activity.recorder.getVoiceLength();
					if (length > 0) {
						SDLogUtil.info("length=" + length);
						SDLogUtil.info("filePath="+activity.audioFile.getAbsolutePath());
						if (activity.audioFile == null) {
							activity.setResult(Activity.RESULT_CANCELED);
						} else {
							Intent intent = new Intent();
							// The result holds the file's full path, its file name and its length.
							intent.putExtra("result",new VoiceEntity(activity.audioFile.getAbsolutePath(),activity.audioFile.getName(),length));
							activity.setResult(Activity.RESULT_OK,intent);
						}
						activity.finish();
						return true;
					} else {
						activity.volumeBackground
								.setBackgroundResource(R.drawable.tt_sound_volume_short_tip_bk);
						activity.timer.schedule(new VoiceShortDismissTask(this),
								300);
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.showShort(activity.getResources().getString(R.string.recording_error));
				}
			}
			return true;
		// Other actions are consumed without any effect.
		default:
			return true;
		}
	}
}
