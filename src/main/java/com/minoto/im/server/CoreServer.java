/*
 * Bound service that owns the IM client connection. onCreate fetches the shared IMClient and
 * ConnectionParameter, onBind hands out a CoreServerBinder, and LoginTask fills the account fields
 * and connects on a worker thread. Client callbacks report back through sendResult and
 * sendResultWithType, which broadcast on ACTION_PLUSH for DoPlushReceiver to pick up.
 */
package com.minoto.im.server;

import android.content.Intent;
import android.os.IBinder;

import com.im.client.compoment.ConnectionParameter;
import com.im.client.core.IMClient;
import com.im.client.struct.IMMessage;
import com.minoto.im.server.plush.PlushAidlStub;
import com.minoto.im.util.ReceiverRegistry;
import com.minoto.marketing.SDApplication;
import com.minoto.marketing.util.SDLogUtil;

import java.util.HashMap;

public class CoreServer extends BaseServer {
    IMClient imClient;
    ConnectionParameter connectionParameter;
    /**
     * Account, password and token are written by LoginTask and CoreServerBinder.disconnect, not by
     * this class.
     */
    String account;
    String password;
    String token;
    public PlushAidlStub binder = new CoreServerBinder(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        SDLogUtil.log("CoreServer==>oncreate");
        imClient = IMClient.getClient();
        connectionParameter = ConnectionParameter.getInstance();
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        SDLogUtil.log("CoreServer==>onDestroy");
        ((SDApplication)getApplication()).initServer();
        super.onDestroy();
    }

    /**
     * Broadcasts without a type extra, so the receiver reads type 0 and only the status decides
     * how the message is handled.
     */
    final void sendResult(IMMessage msg, String status) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put(ReceiverRegistry.EXTRA_DATA, msg);
        map.put(ReceiverRegistry.EXTRA_STATUS, status);
        ReceiverRegistry.send(CoreServer.this, ReceiverRegistry.ACTION_PLUSH, map);
    }


    final void sendResultWithType(IMMessage msg, String status, int type) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put(ReceiverRegistry.EXTRA_DATA, msg);
        map.put(ReceiverRegistry.EXTRA_STATUS, status);
        map.put(ReceiverRegistry.EXTRA_TYPE, type);
        ReceiverRegistry.send(CoreServer.this, ReceiverRegistry.ACTION_PLUSH, map);
    }

    /**
     * Reports a connection failure as plush_error with a fixed body, through the untyped path.
     */
    final void sendErrorMessage() {
        SDLogUtil.log("send error msg");
        IMMessage message = new IMMessage();
        message.setBody("-2");
        sendResult(message, "plush_error");
    }

    @Override
    public boolean isKeepAlive() {
        return true;
    }
}
