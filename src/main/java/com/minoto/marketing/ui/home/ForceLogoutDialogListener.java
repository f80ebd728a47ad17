/*
 * Handles the button of the login-conflict dialog. It closes the dialog, ends the main activity
 * and opens the login screen with the task-clearing flag set.
 */
package com.minoto.marketing.ui.home;

import android.content.DialogInterface;
import android.content.Intent;

import com.minoto.marketing.ui.SDLoginActivity;

class ForceLogoutDialogListener implements DialogInterface.OnClickListener {

    final SDMainActivity activity;

    ForceLogoutDialogListener(SDMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Clearing the field drops the activity's reference to the dialog that was just dismissed.
        activity.conflictDialog = null;
        activity.finish();
        Intent intent = new Intent(activity, SDLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);

    }
}
