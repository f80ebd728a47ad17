/*
 * Runs on the UI thread after chat login to change the progress dialog text: user type 1 gets the
 * list_is_for string, and other types get a fixed text about fetching contacts.
 */
package com.minoto.marketing.ui;

import com.minoto.marketing.R;

class LoginUpdateMessageRunnable implements Runnable {

    private final LoginEaseMobCallback parent;

    LoginUpdateMessageRunnable(LoginEaseMobCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (parent.activity.loginUserType == 1) {
            parent.activity.progressDialog.setMessage(parent.activity.getString(R.string.list_is_for));
        } else {
            parent.activity.progressDialog.setMessage("正在获取联系人");
        }
    }
}
