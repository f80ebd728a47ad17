/*
 * Dialog button handler that calls the activity's openBaiduMap on click. It does the same
 * whichever dialog or button raised the event.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.DialogInterface;

class SendMsgDialogConfirmListener implements DialogInterface.OnClickListener {

    final SendMsgBaseActivity activity;

    SendMsgDialogConfirmListener(SendMsgBaseActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
	activity.openBaiduMap();
    }
}
