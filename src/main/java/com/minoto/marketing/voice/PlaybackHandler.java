/*
 * Handles VoicePlayer's messages: code 1001 from ProgressTask reports position and duration to the
 * listener and reschedules polling, and code 1002 from StopCallback stops the animation.
 */
package com.minoto.marketing.voice;

import android.os.Handler;
import android.os.Message;

import com.minoto.marketing.util.SDLogUtil;

class PlaybackHandler extends Handler {
    final VoicePlayer player;

    PlaybackHandler(VoicePlayer paramVoicePlayer) {
        player = paramVoicePlayer;
    }

    @Override
    public void handleMessage(Message paramMessage) {
        try {
            int cPosition = player.player.getPosition();
            if (paramMessage.what == 1001) {
                if (player.listener != null) {
                    player.position = cPosition;
                    player.listener.onProgress(cPosition);
                    // A duration of zero or less reports an error, yet onDuration still follows
                    // with that value.
                    if (player.player.getDuration() <= 0) {
                        player.listener.onError(new Exception("voice damage"));
                    }
                    player.listener.onDuration(player.player.getDuration());
                }
                // Rescheduled even without a listener; scheduleProgress posts again only while the
                // player is playing.
                player.scheduleProgress();
            } else if (paramMessage.what == 1002) {
                player.stopAnimation();
            }
            SDLogUtil.debug("currentPosition==" + cPosition);
            SDLogUtil.debug("totalTime===" + player.player.getDuration());
        } catch (Exception e) {
            player.onPlaybackStopped();
        }
    }
}
