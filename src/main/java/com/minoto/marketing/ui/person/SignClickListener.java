package com.minoto.marketing.ui.person;

import android.content.Intent;
import android.view.View;

/**
 * 考勤页标题栏的签到按钮：打开新的签到页
 */
class SignClickListener implements View.OnClickListener {
    final AttendanceActivity activity;

    SignClickListener(AttendanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each tap starts a new SignActivity on top of the attendance page.
        activity.startActivity(new Intent(activity, SignActivity.class));
    }
}
