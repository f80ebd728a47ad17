/*
 * Runs on the UI thread when the loading after login throws. It closes the progress dialog if it
 * is showing, logs out of the application with a null argument, and shows a long failure toast
 * using the application context.
 */
package com.minoto.marketing.ui;

import android.widget.Toast;

import com.minoto.marketing.R;
import com.minoto.marketing.SDApplication;

class LoginFailedRunnable implements Runnable {

    final LoginCallback owner;

    LoginFailedRunnable(LoginCallback loginCallback) {
        this.owner = loginCallback;
    }

    @Override
    public void run() {
        if (owner.activity.progressDialog.isShowing()) {
            owner.activity.progressDialog.dismiss();
        }
        // 显示启动app时更新ground和contanct失败
        SDApplication.getInstance().logout(null);
        Toast.makeText(owner.activity.getApplicationContext(), R.string.login_failure_failed,
                Toast.LENGTH_LONG).show();

    }

}
