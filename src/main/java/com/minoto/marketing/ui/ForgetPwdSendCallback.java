/*
 * On a successful forgot-password request, opens ModifyPwdActivity for a result, carrying the
 * phone, verification code and password captured when the request was made; failure only shows the
 * message.
 */
package com.minoto.marketing.ui;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

class ForgetPwdSendCallback extends BaseHttpCallback {

    private final SDForgetPwdActivity activity;
    private final String phone;
    private final String verifyCode;
    private final String password;

    ForgetPwdSendCallback(SDForgetPwdActivity activity, String phone, String verifyCode, String password) {
        this.activity = activity;
        this.phone = phone;
        this.verifyCode = verifyCode;
        this.password = password;
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void onSuccess(SDResponseInfo resInfo) {
        Intent intent = new Intent(activity, ModifyPwdActivity.class);
        // The receiver must read each value under the constant used here: phone under
        // companyAccountKey, verifyCode under userAccountKey, password under mobileKey.
        intent.putExtra(ModifyPwdActivity.companyAccountKey, phone);
        intent.putExtra(ModifyPwdActivity.userAccountKey, verifyCode);
        intent.putExtra(ModifyPwdActivity.mobileKey, password);
        // The activity's requestCode lets its onActivityResult recognise the reply.
        activity.startActivityForResult(intent, activity.requestCode);
    }
}
