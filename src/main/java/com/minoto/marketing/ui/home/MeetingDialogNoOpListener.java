/*
 * Click listener for meeting dialogs that ignores every button; it keeps the meeting activity
 * reference but never reads it.
 */
package com.minoto.marketing.ui.home;

import android.content.DialogInterface;

/**
 * 对话框按钮点击监听器，点击后不做任何处理
 */
class MeetingDialogNoOpListener implements
        DialogInterface.OnClickListener {

    MeetingDialogNoOpListener(MeetingActivity activity) {
        this.activity = activity;
    }

    final MeetingActivity activity;


    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
