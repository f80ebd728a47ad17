/*
 * Handles SMS code verification. On success, an experience session goes to loginExperience;
 * otherwise SDRegisterActivity opens with the verified mobile number as an extra. On failure it
 * only shows the message. Neither path finishes the activity.
 */
package com.minoto.marketing.ui;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * 
 * 短信验证码校验回调
 */
class ValidateResponseCallback extends com.minoto.marketing.api.http.BaseHttpCallback {

    private final ValidateCodeAcitivity activity;
    /**
     * The number the code was checked for, passed on to registration under EXTRA_MOBILE.
     */
    private final String mobile;

    ValidateResponseCallback(ValidateCodeAcitivity activity, String mobile) {
        this.activity = activity;
        this.mobile = mobile;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void onSuccess(SDResponseInfo result) {
        if (activity.isExperience)
            activity.loginExperience();
        else {
            Intent i = new Intent(activity, SDRegisterActivity.class);
            i.putExtra(SDRegisterActivity.EXTRA_MOBILE, mobile);
            activity.startActivity(i);
        }
    }
}
