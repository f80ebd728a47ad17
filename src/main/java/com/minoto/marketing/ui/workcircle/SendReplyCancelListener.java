/*
 * Links dialog cancellation to the request: whenever the dialog is cancelled, the activity's
 * httpTask is cancelled too.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.DialogInterface;

/**
 * Listening for dialog cancel event;
 */
class SendReplyCancelListener implements DialogInterface.OnCancelListener {

    final SendReplyActivity activity;

    SendReplyCancelListener(SendReplyActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
	activity.httpTask.cancel();
    }
}
