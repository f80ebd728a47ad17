/*
 * Receives onFinish when AudioPlayer playback stops or decoding fails.
 */
package com.minoto.marketing.audio;

public interface PlaybackCallback {
    void onFinish();
}
