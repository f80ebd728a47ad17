package com.minoto.marketing.ui.msg;

import android.content.DialogInterface;

/**
 * Clears the submitting flag when the progress dialog is cancelled so a late response will not
 * finish the screen.
 */
class TeamNoticeCancelListener implements DialogInterface.OnCancelListener {
    final SDTeamNoticeAddAtivity activity;

    TeamNoticeCancelListener(SDTeamNoticeAddAtivity sdTeamNoticeAddAtivity) {
        activity = sdTeamNoticeAddAtivity;
    }

    @Override
    public void onCancel(DialogInterface arg0) {
        activity.submitting = false;
    }
}
