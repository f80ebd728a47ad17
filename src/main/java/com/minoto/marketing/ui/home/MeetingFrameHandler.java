/*
 * Handler that sets the activity's microphone image to the micImages entry at each message's what
 * value, which must be a valid index.
 */
package com.minoto.marketing.ui.home;

import android.os.Handler;
import android.os.Message;

class MeetingFrameHandler extends Handler {

    MeetingFrameHandler(MeetingActivity activity) {
        this.activity = activity;
    }

    final MeetingActivity activity;

    @Override
    public void handleMessage(Message msg) {
        activity.micImage.setImageDrawable(activity.micImages[msg.what]);
    }
}
