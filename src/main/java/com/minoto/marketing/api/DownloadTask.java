package com.minoto.marketing.api;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.audio.HttpHelper;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 带附件的提交：在工作线程里压缩图片并上传，结果以广播发出（action 为 start 时给的 appName）
 */
public class DownloadTask {
    /** 上传结果广播的默认action */
    public static final String BROADCAST_ACTION = "com.minoto.marketing.upload";

    /** 当前的上传请求 */
    HttpHandler httpHandler;

    /**
     * 开始上传
     *
     * @param application  Application 对象
     * @param downloadList 上传文件集合，可为null
     * @param appName      结果广播的action
     * @param clientInfo   自定义数据，随结果返回
     * @param downloadUrl  请求路径
     * @param configHttp   请求参数
     * @param listener     回调
     */
    public void start(Application application, List<SDFileListEntity> downloadList, String appName,
                      HashMap<String, Object> clientInfo, String downloadUrl, RequestParams configHttp,
                      UploadListener listener) {
        List<SDFileListEntity> files = downloadList != null ? downloadList : new ArrayList<SDFileListEntity>();
        new Thread(new UploadTask(this, files, new HttpHelper(application), downloadUrl, configHttp,
                clientInfo, appName, application, listener)).start();
    }

    /**
     * 取消上传
     */
    public void cancel() {
        if (httpHandler != null) {
            httpHandler.cancel();
        }
    }

    /**
     * 创建并注册接收上传结果广播的receiver
     *
     * @param context  上下文
     * @param uri      广播action
     * @param listener 回调
     */
    public static BroadcastReceiver createReceiver(Context context, String uri, final UploadListener listener) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @SuppressWarnings("unchecked")
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getIntExtra("type", -1) == 0) {
                    Object info = intent.getSerializableExtra("SDResponseInfo");
                    Object ret = intent.getSerializableExtra("return");
                    if ((info != null && !(info instanceof SDResponseInfo))
                            || (ret != null && !(ret instanceof HashMap))) {
                        return;
                    }
                    listener.onResponse((SDResponseInfo) info, (HashMap<String, Object>) ret);
                }
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, new IntentFilter(uri), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, new IntentFilter(uri));
        }
        return receiver;
    }
}
