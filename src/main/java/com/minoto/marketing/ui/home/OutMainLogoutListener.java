/*
 * Button handler for the conflict dialog: it dismisses the dialog, clears the activity's
 * conflictDialog field, finishes the activity and starts the login screen.
 */
package com.minoto.marketing.ui.home;

import android.content.DialogInterface;
import android.content.Intent;

import com.minoto.marketing.ui.SDLoginActivity;

class OutMainLogoutListener implements DialogInterface.OnClickListener {

    OutMainLogoutListener(OutMainAcitity activity) {
        this.activity = activity;
    }

    final OutMainAcitity activity;
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.conflictDialog = null;
        activity.finish();
        Intent intent = new Intent(activity, SDLoginActivity.class);
        activity.startActivity(intent);
    }
}
