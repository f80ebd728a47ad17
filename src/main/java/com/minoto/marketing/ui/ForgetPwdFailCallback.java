/*
 * Callback for a forgot-password request that reacts only to failure: it shows the server's
 * message and cancels the activity's countdown timer, and success does nothing.
 */
package com.minoto.marketing.ui;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

class ForgetPwdFailCallback extends BaseHttpCallback {

    private final SDForgetPwdActivity activity;

    ForgetPwdFailCallback(SDForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        ToastUtil.showShort(msg);
        activity.countDownTimer.cancel();

    }

    @Override
    public void onSuccess(SDResponseInfo resInfo) {
    }
}
