/*
 * Reports the outcome of a sign submission with a short toast. Only success closes SignActivity,
 * so after a failure the user stays on the form.
 */
package com.minoto.marketing.ui.person;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

class SignResultCallback extends BaseHttpCallback {

    SignResultCallback(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException httpexception, String s) {
        ToastUtil.showShort("\u7B7E\u5230\u5931\u8D25\uFF01");
    }

    @Override
    public void onSuccess(SDResponseInfo sdresponseinfo) {
        ToastUtil.showShort("\u7B7E\u5230\u6210\u529F\uFF01");
        activity.finish();
    }

    final SignActivity activity;
}
