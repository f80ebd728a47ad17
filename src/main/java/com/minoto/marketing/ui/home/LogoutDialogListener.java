/*
 * Handles the button of the account-removed dialog. It dismisses the dialog, drops the activity's
 * reference to it, ends the main activity and opens the login screen.
 */
package com.minoto.marketing.ui.home;

import android.content.DialogInterface;
import android.content.Intent;

import com.minoto.marketing.ui.SDLoginActivity;

class LogoutDialogListener implements DialogInterface.OnClickListener {

    final SDMainActivity activity;

    LogoutDialogListener(SDMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.userRemovedDialog = null;
        activity.finish();
        activity.startActivity(new Intent(activity, SDLoginActivity.class));
    }
}
