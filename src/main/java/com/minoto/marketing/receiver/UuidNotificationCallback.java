package com.minoto.marketing.receiver;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.minoto.marketing.util.SDLogUtil;

/**
 * 某个uuid通知的回调：有内容时发出推送广播
 */
class UuidNotificationCallback extends RequestCallBack<String> {
    final SuperService service;
    final String uuid;

    UuidNotificationCallback(SuperService service, String uuid) {
        this.service = service;
        this.uuid = uuid;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        SDLogUtil.debug("uuid notification==" + responseInfo.result);
        // A null or whitespace-only body counts as no notification.
        if (responseInfo.result != null && responseInfo.result.trim().length() > 0) {
            // Broadcasts the uuid given at construction, not the body; the body only decides
            // whether to send.
            service.sendPushBroadcast(uuid);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        SDLogUtil.debug("uuid notification failed==" + msg);
    }
}
