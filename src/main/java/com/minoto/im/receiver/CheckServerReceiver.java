package com.minoto.im.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.minoto.im.server.BaseServer;
import com.minoto.im.util.ServiceLauncher;
import com.minoto.marketing.SDApplication;
import com.minoto.marketing.util.SDLogUtil;

import java.util.Map;
import java.util.Set;

public class CheckServerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SDLogUtil.log("==CheckServerReceiver,onReceover===");
        SDApplication app = (SDApplication) context.getApplicationContext();
        // The map key says whether the service needs the push connection passed to
        // ServiceLauncher.bindService; the value must be a Class, or the cast throws.
        Set<Map.Entry<Boolean, Object>> entrySet = BaseServer.services.entrySet();
        for (Map.Entry<Boolean, Object> entry : entrySet) {
            if (entry.getKey()) {
                ServiceLauncher.bindService(context, app.plushConnection, (Class<?>) entry.getValue());
            } else {
                ServiceLauncher.startService(context, (Class<?>) entry.getValue());
            }
        }

    }
}
