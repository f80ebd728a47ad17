package com.minoto.marketing.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.util.PreferenceUtil;

public class SuperService extends Service  {
    int count = 0;
    Handler handler = new Handler();
    HttpUtils httpUtils;
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SDLogUtil.debug("-->start:");
        fetchNotification();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }


    final void fetchNotification() {
        httpUtils = new HttpUtils();
        httpUtils.d(0);
        httpUtils.b(999999999);
        httpUtils.c(999999999);
        httpUtils.b(0L);
        httpUtils.a(0L);
        httpUtils.a(0);
        String url = "http://203.0.113.10/sc/ajax?wd=notification&&companyId=" + PreferenceUtil.get(getApplicationContext(), "company_id", "");
        SDLogUtil.debug(url);
        httpUtils.send(HttpMethod.GET, url, null, new NotificationCallback(this));
    }

    final void fetchUserNotification(String uuid) {
        String url = "http://203.0.113.10/sc/ajax?uuid=" + uuid + "&&companyId=" + PreferenceUtil.get(getApplicationContext(), "company_id", "");
        SDLogUtil.debug("-->" + url);
        httpUtils.send(HttpMethod.GET, url, null, new UuidNotificationCallback(this,uuid));
    }

    final void sendPushBroadcast(final String uuid){
        if (uuid.equals("workspace")) {
            PreferenceUtil.put(SuperService.this, "workcircle_list_plush", true);
        }
        Intent intent = new Intent();
        intent.putExtra("value", uuid);
        intent.setAction("com.minoto.push");
        sendBroadcast(intent);

    }


}
