/*
 * Runs on the UI thread when loading groups or conversations fails after chat login: dismisses the
 * progress dialog, logs the application out with a null callback, and shows a long failure toast.
 */
package com.minoto.marketing.ui;

import android.widget.Toast;

import com.minoto.marketing.R;
import com.minoto.marketing.SDApplication;

class LoginFailureRunnable implements Runnable {

    private final LoginEaseMobCallback parent;

    LoginFailureRunnable(LoginEaseMobCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (parent.activity.progressDialog.isShowing()) {
            parent.activity.progressDialog.dismiss();
        }
        SDApplication.getInstance().logout(null);
        Toast.makeText(parent.activity.getApplicationContext(), R.string.login_failure_failed, Toast.LENGTH_LONG).show();
    }
}
