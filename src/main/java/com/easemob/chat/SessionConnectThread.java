/*
 * Runs ChatSession.doLogin on a separate thread, using the account, secret, auto-login flag and
 * callback fixed at construction, so the login work can happen off the caller's thread.
 */
package com.easemob.chat;

import com.easemob.Callback;

class SessionConnectThread extends Thread {
    final ChatSession session;
    final String account;
    final String secret;
    final boolean autoLogin;
    final Callback callback;

    SessionConnectThread(final ChatSession session, final String account, final String secret, final boolean autoLogin, final Callback callback) {
        this.session = session;
        this.account = account;
        this.secret = secret;
        this.autoLogin = autoLogin;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.session.doLogin(this.account, this.secret, this.autoLogin, this.callback);
    }
}
