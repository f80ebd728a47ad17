/*
 * On dialog cancel, aborts the pending loginRequest unless it is null or already cancelled, so a
 * cancel before any request, or a second cancel, does nothing.
 */
package com.minoto.marketing.ui;

import android.content.DialogInterface;

class LoginTaskCancelListener implements DialogInterface.OnCancelListener {

    private final SDLoginActivity activity;

    LoginTaskCancelListener(SDLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (activity.loginRequest != null && !activity.loginRequest.isCancelled()) {
            activity.loginRequest.cancel();
        }
    }
}
