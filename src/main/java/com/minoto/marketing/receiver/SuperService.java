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
    /** 通知查询地址，可用系统属性 server.notifyUrl 覆盖 */
    static final String NOTIFY_URL = System.getProperty("server.notifyUrl", "http://203.0.113.10/sc/ajax");
    int count = 0;
    Handler handler = new Handler();
    HttpUtils httpUtils;
    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null means clients cannot bind; the service can only be started.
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


    /**
     * START_STICKY asks the system to recreate the service after it is killed. onCreate then runs
     * again and fetches notifications once more.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }


    /**
     * This must run before fetchUserNotification, because this is where httpUtils is created.
     */
    final void fetchNotification() {
        httpUtils = new HttpUtils();
        httpUtils.configRequestRetryCount(0);
        httpUtils.configTimeout(999999999);
        httpUtils.configSoTimeout(999999999);
        // With zero cache expiry and zero cache size, every request goes to the server instead of
        // coming from the xUtils cache.
        httpUtils.configCurrentHttpCacheExpiry(0L);
        httpUtils.configDefaultHttpCacheExpiry(0L);
        httpUtils.configHttpCacheSize(0);
        String url = NOTIFY_URL + "?wd=notification&&companyId=" + PreferenceUtil.get(getApplicationContext(), "company_id", "");
        SDLogUtil.debug(url);
        httpUtils.send(HttpMethod.GET, url, null, new NotificationCallback(this));
    }

    final void fetchUserNotification(String uuid) {
        String url = NOTIFY_URL + "?uuid=" + uuid + "&&companyId=" + PreferenceUtil.get(getApplicationContext(), "company_id", "");
        SDLogUtil.debug("-->" + url);
        httpUtils.send(HttpMethod.GET, url, null, new UuidNotificationCallback(this,uuid));
    }

    final void sendPushBroadcast(final String uuid){
        // The workspace flag is stored before the broadcast goes out, so receivers already see it
        // set. A null uuid throws here.
        if (uuid.equals("workspace")) {
            PreferenceUtil.put(SuperService.this, "workcircle_list_plush", true);
        }
        Intent intent = new Intent();
        intent.putExtra("value", uuid);
        intent.setAction("com.minoto.push");
        sendBroadcast(intent);

    }


}
