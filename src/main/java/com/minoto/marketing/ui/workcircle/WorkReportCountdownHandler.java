/*
 * Counts down by one per message on the report detail screen. While countdown is above 1, it
 * decrements it, shows it zero-padded to two digits in countdownView and posts the next message
 * after one second. Otherwise it finishes the activity.
 */
package com.minoto.marketing.ui.workcircle;

import android.os.Handler;
import android.os.Message;

class WorkReportCountdownHandler extends Handler {
    final ApprovalSpecialWorkReportDetailActivity activity;
    WorkReportCountdownHandler(ApprovalSpecialWorkReportDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(activity.countdown > 1){
            activity.countdown--;
            String countdown = ""+activity.countdown;
            // For example, countdown 10 becomes 9 and shows 09; a message arriving at 1 finishes
            // the screen, so 00 is never shown.
            String time = activity.countdown<10? ("0"+activity.countdown) : countdown;

            activity.countdownView.setText("即将焚毁 "+time);
            activity.countdownHandler.sendEmptyMessageDelayed(0, 1000L);
        }else{
            activity.finish();
        }
    }
}
