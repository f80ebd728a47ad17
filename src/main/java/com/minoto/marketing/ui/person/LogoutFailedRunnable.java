package com.minoto.marketing.ui.person;

import android.app.ProgressDialog;

import com.minoto.marketing.R;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * Closes the logout dialog when the chat SDK could not log out, and says so; the user stays
 * logged in and may try again.
 */
class LogoutFailedRunnable implements Runnable {

    LogoutFailedRunnable(ProgressDialog progressdialog) {
        dialog = progressdialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
        ToastUtil.showShort(R.string.connect_failuer_toast);
    }

    final ProgressDialog dialog;
}
