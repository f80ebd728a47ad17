/*
 * Decodes the owning AudioPlayer's current decoder on the playback thread. If decoding throws, it
 * logs the message and notifies the player's listener.
 */
package com.minoto.marketing.audio;

import com.minoto.marketing.util.SDLogUtil;

class PlaybackThread extends Thread {
    final AudioPlayer player;

    PlaybackThread(AudioPlayer audioPlayer) {
        this.player = audioPlayer;
    }

    @Override
    public void run() {
        try {
            if (player.player != null) {
                player.player.decode();
            }
        } catch (Exception e) {
            SDLogUtil.debug(e.getMessage());
            player.notifyListener();
        }
    }
}
