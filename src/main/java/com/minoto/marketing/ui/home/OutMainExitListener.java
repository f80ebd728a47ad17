/*
 * Button handler for the account-removed dialog: it dismisses the dialog, clears the activity's
 * reference to it, finishes the activity and opens the login screen.
 */
package com.minoto.marketing.ui.home;

import android.content.DialogInterface;
import android.content.Intent;

import com.minoto.marketing.ui.SDLoginActivity;

class OutMainExitListener implements DialogInterface.OnClickListener {

    OutMainExitListener(OutMainAcitity activity) {
        this.activity = activity;
    }

    final OutMainAcitity activity;
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.accountRemovedDialog = null;
        activity.finish();
        activity.startActivity(new Intent(activity, SDLoginActivity.class));
    }
}
