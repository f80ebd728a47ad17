/*
 * Clears loginInProgress when the login progress dialog is cancelled; several login callbacks
 * check that flag and skip their work when it is false.
 */
package com.minoto.marketing.ui;

import android.content.DialogInterface;

class LoginProgressCancelListener implements DialogInterface.OnCancelListener {

    private final SDLoginActivity activity;

    LoginProgressCancelListener(SDLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        activity.loginInProgress = false;
    }
}
