/*
 * Sets up the leave form's shared date-time popup for the start time. It points the activity's
 * dateTextView at the start-time field, sets the popup title from a string resource, hides the
 * soft keyboard, and shows the popup at the bottom of the scroll view.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.minoto.marketing.R;

class LeaveStartTimeClickListener implements View.OnClickListener {
    final SendLeaveActivity sendLeaveActivity;

    LeaveStartTimeClickListener(SendLeaveActivity sendLeaveActivity) {
        this.sendLeaveActivity = sendLeaveActivity;
    }

    @Override
    public void onClick(View v) {
        // dateTextView is shared with the end-time listener, so the field last clicked decides
        // which view it holds.
        this.sendLeaveActivity.dateTextView = this.sendLeaveActivity.startTimeView;
        ((TextView) this.sendLeaveActivity.dateTimePicker.getContentView().findViewById(R.id.tv_title)).setText(this.sendLeaveActivity.getString(R.string.p_stime));
        ((InputMethodManager) this.sendLeaveActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.sendLeaveActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        this.sendLeaveActivity.dateTimePicker.showAtLocation(this.sendLeaveActivity.contentScrollView, Gravity.BOTTOM, 0, -this.sendLeaveActivity.dateTimePicker.getHeight());
    }
}
