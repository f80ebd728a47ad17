/*
 * Runs one login on a worker thread. It stores the credentials on CoreServer, fills the shared
 * ConnectionParameter, registers the client callbacks and connects.
 */
package com.minoto.im.server;

import com.im.client.CallbackType;
import com.im.client.ClientCallbackImpl;
import com.im.client.LocationType;
import com.im.client.callback.DefaultClientCallback;
import com.minoto.marketing.util.Md5Util;
import com.minoto.marketing.util.SDLogUtil;

class LoginTask implements Runnable {
    final CoreServerBinder binder;
    final String password;
    final String account;

    /**
     * Argument order is binder, password, account; joinGroup passes songId and token in those
     * slots.
     */
    LoginTask(CoreServerBinder binder, String password, String account) {
        this.binder = binder;
        this.password = password;
        this.account = account;
    }

    @Override
    public void run() {
        try {

            SDLogUtil.log("start");
            binder.service.token = binder.service.token;
            binder.service.password = password;
            binder.service.account = account;
            SDLogUtil.log("account==" + binder.service.account);
            binder.service.connectionParameter.setFrom(binder.service.account);
            // The connection parameter only ever gets Md5Util.md5 applied twice to the password,
            // not the plain value.
            binder.service.connectionParameter.setPassword(Md5Util.md5(Md5Util.md5(binder.service.password)));
            binder.service.connectionParameter.setSocketType(LocationType.ANDROID.value());
            // Callbacks go onto the shared DefaultClientCallback before connect, so events raised
            // while connecting find a handler; each one routes back to this service.
            DefaultClientCallback callback = DefaultClientCallback.getInstance();
            callback.registerCallback(CallbackType.OFFLINE_CALLBACK, new OfflineCallback(binder.service));
            callback.registerCallback(CallbackType.PUSH_CALLBACK, new PushCallback(binder.service));
            callback.registerCallback(CallbackType.ERROR_CALLBACK, new ErrorCallback(binder.service));
            callback.registerCallback(CallbackType.LOGIN_CALLBACK, new LoginCallback(binder.service));
            callback.registerCallback(CallbackType.ANSWER_CALLBACK, new ClientCallbackImpl());
            callback.registerCallback(CallbackType.SINGLE_CHAT_CALLBACK, new SingleChatCallback(binder.service));
            binder.service.imClient.connect();
            SDLogUtil.log("end");
        } catch (Exception ex) {
            ex.printStackTrace();
            SDLogUtil.log("conn exception");
            // Any failure here, including one from connect, is reported through sendErrorMessage
            // as plush_error.
            binder.service.sendErrorMessage();
        }
    }
}
