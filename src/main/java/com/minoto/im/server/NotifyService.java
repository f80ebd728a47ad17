/*
 * Started service that owns the two receivers feeding notifications and IM results into the app,
 * plus the static DoMsgHandle that DoPlushReceiver posts to. Receivers are registered in onCreate
 * and removed in onDestroy, which then starts the service again.
 */
package com.minoto.im.server;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.minoto.im.handle.DoMsgHandle;
import com.minoto.im.receiver.DoPlushReceiver;
import com.minoto.im.util.ReceiverRegistry;
import com.minoto.im.util.ServiceLauncher;
import com.minoto.marketing.util.SDLogUtil;

/**
 * 建立用来常驻内存的service,用来处理通知和消息的解析工作
 *
 */
public class NotifyService extends BaseServer {
    /**
     * Static so DoPlushReceiver can reach it without a service reference; a no-argument Handler
     * binds to the Looper of the thread that first loads this class.
     */
    public static Handler handler = new DoMsgHandle();
    BroadcastReceiver notifyReceiver = new NotifyReceiver(this);
    BroadcastReceiver plushReceiver = new DoPlushReceiver();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public boolean isKeepAlive() {
        return false;
    }

    @Override
    public void onDestroy() {
        ReceiverRegistry.unregister(NotifyService.this, notifyReceiver);
        ReceiverRegistry.unregister(NotifyService.this, plushReceiver);
        super.onDestroy();
        ServiceLauncher.startService(this, this.getClass());
        SDLogUtil.log("NotifyService==onDestroy");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ReceiverRegistry.register(NotifyService.this, ReceiverRegistry.ACTION_NOTIFY, notifyReceiver);
        ReceiverRegistry.register(NotifyService.this, ReceiverRegistry.ACTION_PLUSH, plushReceiver);
    }


}
