/*
 * Factory calls for download work: createReceiver delegates to DownloadTask.createReceiver, and
 * createDownloadTask builds a DownloadTask and starts it with the given list, client info, URL and
 * HTTP parameters.
 */
package com.minoto.marketing.util;

import com.lidroid.xutils.http.RequestParams;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;

import com.minoto.marketing.api.DownloadTask;
import com.minoto.marketing.api.UploadListener;
import com.minoto.marketing.bean.dao.SDFileListEntity;

import java.util.HashMap;
import java.util.List;

public class TaskFactory {
    /**
     * The returned receiver is already registered for the action uri; unregistering it is left to
     * the caller.
     */
    public static BroadcastReceiver createReceiver(Context context, String uri, UploadListener listener) {
       return DownloadTask.createReceiver(context, uri, listener);
    }

    public static DownloadTask createDownloadTask(Application application, List<SDFileListEntity> downloadList, String appName, HashMap<String, Object> clientInfo, String downloadUrl, RequestParams configHttp, UploadListener listener) {
        // LocationHelper.startLocation is called before the task is created and started, in that
        // order on every call; the started task is returned to the caller.
        LocationHelper.startLocation(application);
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.start(application, downloadList, appName, clientInfo, downloadUrl, configHttp,listener);
        return downloadTask;
    }
}
