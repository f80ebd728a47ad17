/*
 * Handles the request that sends a verification code. On failure it shows the message and cancels
 * the activity's countdown. Success does nothing, so the countdown keeps running.
 */
package com.minoto.marketing.ui;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

class ReceiveCodeCallback extends BaseHttpCallback {

    final ValidateCodeAcitivity activity;

    ReceiveCodeCallback(ValidateCodeAcitivity attachedActivity) {
        this.activity = attachedActivity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtil.showLong(msg);
        activity.countDown.cancel();// 计时器停
    }

    @Override
    public void onSuccess(SDResponseInfo result) {

    }
}
