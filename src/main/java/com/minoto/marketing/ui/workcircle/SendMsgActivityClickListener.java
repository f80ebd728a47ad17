/*
 * Forwards any click on the attached view to SendMsgBaseActivity.finishOrConfirm and keeps no
 * state of its own.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;

class SendMsgActivityClickListener implements View.OnClickListener {

    final SendMsgBaseActivity activity;

    SendMsgActivityClickListener(SendMsgBaseActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	activity.finishOrConfirm();
    }
}
