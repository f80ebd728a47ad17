/*
 * Send callback for one meeting message: success and progress are only logged, while an error
 * queues the message in failedMessages and posts an arg1 2 message so the handler shows the
 * send-error view.
 */
package com.minoto.marketing.ui.home;

import android.os.Message;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;
import com.minoto.marketing.util.SDLogUtil;

class MeetingSendCallback implements EMCallBack {

    MeetingSendCallback(MeetingActivity activity, EMMessage message) {
        this.activity = activity;
        this.message = message;
    }

    final MeetingActivity activity;
    final EMMessage message;


    @Override
    public void onSuccess() {
        SDLogUtil.debug("onSuccess");
    }

    @Override
    public void onError(int i, String s) {
        SDLogUtil.debug("onError");
        try {
            // put may block, hence the InterruptedException; if it is thrown, no error message is
            // posted.
            activity.failedMessages.put(message);
            Message _msg = Message.obtain();
            _msg.arg1 = 2;
            activity.handler.sendMessage(_msg);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgress(int i, String s) {
        SDLogUtil.debug("onProgress:" + i);
    }
}
