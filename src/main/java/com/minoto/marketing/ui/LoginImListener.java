/*
 * Listener set on the application's loginMsgHandler during password login; both outcomes do
 * nothing, and the login flow continues without waiting on it.
 */
package com.minoto.marketing.ui;

import com.minoto.im.handler.LoginListener;

class LoginImListener implements LoginListener {

    private final PasswordLoginCallback owner;

    LoginImListener(PasswordLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {

    }
}
