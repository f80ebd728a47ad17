/*
 * Posted 100 ms after each scheduleProgress call; it asks the handler for a progress update.
 */
package com.minoto.marketing.voice;

import android.os.Message;

// 进度查询任务
class ProgressTask implements Runnable {
    final VoicePlayer player;

    ProgressTask(VoicePlayer paramVoicePlayer) {
        player = paramVoicePlayer;
    }

    @Override
    public void run() {
        // Skips the message once the player has been released.
        if (player.player != null) {
            Message message = Message.obtain();
            message.what = 1001;
            player.handler.sendMessage(message);
        }
    }
}
