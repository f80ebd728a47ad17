/*
 * Releases the activity's sound player when playback completes and nulls the field, so the next
 * play has to create a new player.
 */
package com.minoto.marketing.ui.home;

import android.media.MediaPlayer;

class MeetingPlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    MeetingPlayerCompletionListener(MeetingActivity activity) {
        this.activity = activity;
    }

    final MeetingActivity activity;

    @Override
    public void onCompletion(MediaPlayer arg0) {
        activity.soundPlayer.release();
        activity.soundPlayer = null;
    }

}
