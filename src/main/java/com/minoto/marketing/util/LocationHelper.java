package com.minoto.marketing.util;

import android.app.Application;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.minoto.marketing.SDApplication;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.audio.HttpHelper;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.lidroid.xutils.exception.HttpException;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务操作后定位一次，把位置作为轨迹点上传
 */
public class LocationHelper {
    /** 已设置过定位参数的定位客户端 */
    private static LocationClient initialized;

    /** 设置应用的定位参数（每个定位客户端只做一次） */
    public static synchronized void init(Application application) {
        LocationClient client = ((SDApplication) application).locationClient;
        if (initialized == client) {
            return;
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        initialized = client;
    }

    /** 定位一次并上传轨迹点 */
    public static void startLocation(final Application application) {
        init(application);
        final LocationClient client = ((SDApplication) application).locationClient;
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                client.unRegisterLocationListener(this);
                client.stop();
                if (location != null) {
                    uploadTrack(application, location);
                }
            }
        });
        client.start();
    }

    private static void uploadTrack(Application application, BDLocation location) {
        String url = UrlBuilder.create().append("trackserver").append("track").toString();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("userId", String.valueOf(PreferenceUtil.get(application, "user_id", ""))));
        params.add(new BasicNameValuePair("companyId", String.valueOf(PreferenceUtil.get(application, "company_id", ""))));
        params.add(new BasicNameValuePair("position", location.getLongitude() + "," + location.getLatitude()));
        params.add(new BasicNameValuePair("address", location.getAddrStr()));
        new HttpHelper(application).sendRequest(url, params, false, new BaseHttpCallback() {
            @Override
            public void onSuccess(SDResponseInfo responseInfo) {
                SDLogUtil.debug("track uploaded");
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                SDLogUtil.debug("track upload failed==" + msg);
            }
        });
    }
}
