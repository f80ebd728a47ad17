/*
 * Runs on the UI thread when the chat login reports an error. It closes the progress dialog if it
 * is showing and shows a short toast. Unlike LoginFailedRunnable, it does not log out.
 */
package com.minoto.marketing.ui;

import android.widget.Toast;

import com.minoto.marketing.R;

class LoginFailedToastRunnable implements Runnable {

    final LoginCallback owner;
    private final String message;

    LoginFailedToastRunnable(LoginCallback loginCallback, String msg) {
        this.owner = loginCallback;
        this.message = msg;
    }

    @Override
    public void run() {
        if (owner.activity.progressDialog.isShowing()) {
            owner.activity.progressDialog.dismiss();
        }
        // The SDK message is appended directly after the Login_failed text, with no separator.
        Toast.makeText(owner.activity.getApplicationContext(),
                owner.activity.getString(R.string.Login_failed) + message, Toast.LENGTH_SHORT)
                .show();
    }

}
