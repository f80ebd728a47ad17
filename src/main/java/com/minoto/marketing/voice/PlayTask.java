/*
 * Started on a new thread by VoicePlayer.play, it waits 200 ms, plays the file at path and starts
 * progress polling.
 */
package com.minoto.marketing.voice;

import android.app.Activity;

import com.minoto.marketing.R;
import com.minoto.marketing.view.dialog.ToastUtil;

// 播放任务
class PlayTask implements Runnable {
    final VoicePlayer player;
    final String path;
    final Activity activity;

    PlayTask(VoicePlayer paramVoicePlayer, String paramString, Activity paramContext) {
        player = paramVoicePlayer;
        path = paramString;
        activity = paramContext;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(200L);
            player.player.play(path);
            player.scheduleProgress();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort(R.string.can_not_play_voice);
            player.release();
            activity.finish();
        }
    }
}
