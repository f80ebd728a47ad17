/*
 * Drives voice playback on the meeting activity from handler messages. An arg1 of 1 either moves
 * to the next message or resumes the current voice, and an arg1 of 2 shows the send-error view.
 * Every message is ignored once the activity's stopped flag is set, and other arg1 values do
 * nothing.
 */
package com.minoto.marketing.ui.home;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.minoto.marketing.util.SDLogUtil;

class MeetingPlaybackHandler extends Handler {

    MeetingPlaybackHandler(MeetingActivity activity) {
        this.activity = activity;
    }

    final MeetingActivity activity;

    @Override
    public void handleMessage(Message msg) {
        if (!activity.stopped) {
            if (msg.arg1 == 1) {
                // For arg1 1, obj must be a Boolean: true moves on through the list, false plays
                // the current voice again.
                boolean continuePlay = (Boolean) msg.obj;
                if (continuePlay) {
                    // With 3 messages and currentIndex 2, the test 3 - 1 <= 2 holds, so the list
                    // is done; the finish hook is skipped while replaying.
                    if (activity.messages.size() - 1 <= activity.currentIndex) {//最后一个
                        if (!activity.replaying) {
                            activity.onPlayFinished();
                        }

                        activity.showPlayingState(false);
                    } else {//不是最后一个，一直播放
                        SDLogUtil.debug("currMsg::" + activity.currentIndex);
                        // The pre-increment moves currentIndex before the lookup, so the index
                        // names the message now being played.
                        EMMessage message = activity.messages.get(++activity.currentIndex);
                        activity.playMessage(message);
                        SDLogUtil.info("take");
                        activity.playCurrent();
                        activity.showPlayingState(true);
                    }

                } else {
                    // With no current voice there is nothing to resume, so the message is dropped.
                    if (activity.currentVoice != null) {
                        activity.playCurrent();
                        activity.showPlayingState(true);
                    }

                }
            } else if (msg.arg1 == 2) {
                activity.sendErrorView.setVisibility(View.VISIBLE);
            }
        }
    }
}
