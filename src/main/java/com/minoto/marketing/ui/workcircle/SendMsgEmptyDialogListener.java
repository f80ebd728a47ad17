/*
 * Supplies a DialogInterface button listener whose click does nothing, for buttons that need a
 * listener object but no action of their own.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.DialogInterface;

/**
 * Dialog button listener that does nothing.
 */
class SendMsgEmptyDialogListener implements DialogInterface.OnClickListener {

    final SendMsgBaseActivity activity;

    SendMsgEmptyDialogListener(SendMsgBaseActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
