/*
 * When the AudioPlayer finishes, sends code 1002 so the handler stops the play animation on its
 * own thread.
 */
package com.minoto.marketing.voice;

import com.minoto.marketing.audio.PlaybackCallback;

class StopCallback implements PlaybackCallback {
    final VoicePlayer player;

    StopCallback(VoicePlayer paramVoicePlayer) {
        player = paramVoicePlayer;
    }

    @Override
    public void onFinish() {
        player.handler.sendEmptyMessage(1002);
    }
}
