/*
 * When playback ends, it frees the player, resets and redraws the play controls, and marks
 * playback finished.
 */
package com.minoto.marketing.ui.home;

import android.media.MediaPlayer;

import com.minoto.marketing.util.SDLogUtil;

class MeetingPlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

	final MeetingActivity activity;

	MeetingPlaybackCompletionListener(MeetingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer arg0) {
		SDLogUtil.debug("onCompletion");
		activity.mediaPlayer.release();
		// Clearing the field after release keeps later code from calling into a released player.
		activity.mediaPlayer = null;
		activity.resetPlayState();
		activity.refreshPlayView();
		activity.setPlayFinished(true);
	}
}
