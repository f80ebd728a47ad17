package com.minoto.marketing.receiver;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.minoto.marketing.util.SDLogUtil;

/**
 * 公司通知查询的回调：返回的是有新通知的uuid，不为空时再查询该uuid的通知
 */
class NotificationCallback extends RequestCallBack<String> {
    final SuperService service;

    NotificationCallback(SuperService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // A null body counts as empty, and whitespace is trimmed so a blank body triggers no
        // second query.
        String uuid = responseInfo.result == null ? "" : responseInfo.result.trim();
        SDLogUtil.debug("notification==" + uuid);
        if (uuid.length() > 0) {
            service.fetchUserNotification(uuid);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Failure is only logged; nothing retries here.
        SDLogUtil.debug("notification failed==" + msg);
    }
}
