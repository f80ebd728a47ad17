/*
 * Focus listener that VoicePlayer passes when it requests and abandons audio focus.
 */
package com.minoto.marketing.voice;

import android.media.AudioManager;

// 播放器焦点改变监听器
class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final VoicePlayer player;

    AudioFocusListener(VoicePlayer paramVoicePlayer) {
        player = paramVoicePlayer;
    }

    /**
     * Focus changes are ignored.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
    }
}
