/*
 * Reports a chat-server login error on the UI thread: it dismisses the progress dialog if shown,
 * then shows one of two toasts depending on the error code.
 */
package com.minoto.marketing.ui;

import android.widget.Toast;

import com.minoto.marketing.R;
import com.minoto.marketing.view.dialog.ToastUtil;

class LoginErrorRunnable implements Runnable {

    private final LoginEaseMobCallback parent;
    private final int errorCode;
    private final String errorMessage;

    LoginErrorRunnable(LoginEaseMobCallback parent, int errorCode, String errorMessage) {
        this.parent = parent;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        if (parent.activity.progressDialog.isShowing()) {
            parent.activity.progressDialog.dismiss();
        }
        // Code -1005 gets a fixed text asking the user to contact an administrator to reset the
        // password; others get Login_failed plus the error message.
        if (-1005 == errorCode) {
            ToastUtil.showShort("请联系管理员重置密码。");
        } else {
            Toast.makeText(parent.activity.getApplicationContext(), parent.activity.getString(R.string.Login_failed)
                    + errorMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
