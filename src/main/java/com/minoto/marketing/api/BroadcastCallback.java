/*
 * Adapts an upload result to the caller: on success it broadcasts the server response and the
 * caller's extra data in an Intent, then passes both to the UploadListener; on failure it only
 * forwards the exception to the listener.
 */
package com.minoto.marketing.api;

import android.content.Context;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.api.http.BaseHttpCallback;

import java.util.HashMap;

/**
 * 广播回调
 */
class BroadcastCallback extends BaseHttpCallback {

    final DownloadTask owner;
    final HashMap extras;
    final String action;
    final Context context;
    final UploadListener listener;

    BroadcastCallback(DownloadTask paramManageXutilsUpload, HashMap paramHashMap, String paramString, Context paramContext, UploadListener paramIXutilsUploadListener) {
        this.owner = paramManageXutilsUpload;
        this.extras = paramHashMap;
        this.action = paramString;
        this.context = paramContext;
        this.listener = paramIXutilsUploadListener;
    }

    @Override
    public void onFailure(HttpException paramHttpException, String paramString) {
        this.listener.onError(paramHttpException);
    }

    @Override
    public void onSuccess(SDResponseInfo paramJsonObject) {
        Intent intent = new Intent();
        intent.setAction(DownloadTask.BROADCAST_ACTION);
        intent.putExtra("type", 0);
        intent.putExtra("return", extras);
        intent.putExtra("SDResponseInfo", paramJsonObject);
        // This replaces the DownloadTask.BROADCAST_ACTION set above, so receivers must register
        // for the action passed to the constructor.
        intent.setAction(action);
        context.sendBroadcast(intent);
        // The listener is told only after the broadcast has been sent.
        listener.onResponse(paramJsonObject, extras);
    }
}
