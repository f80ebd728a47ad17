/*
 * Handles the contacts request made during login: a failure ends the login with a toast, while a
 * success hands the contact data to ContactsSyncTask, which reaches the activity through this
 * object's activity field.
 */
package com.minoto.marketing.ui;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDContactInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

class LoginContactsCallback extends BaseHttpCallback {

    final SDLoginActivity activity;

    LoginContactsCallback(SDLoginActivity activity, Class<?> clz) {
        super(clz);
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        // When loginInProgress is false, which LoginProgressCancelListener sets on cancel, a
        // failure is dropped without a message.
        if (activity.loginInProgress) {
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            ToastUtil.showShort(activity.getResources().getString(R.string.get_data_fail));
        }
    }

    @Override
    public void onSuccess(SDResponseInfo resInfo) {
        // The result is cast to SDContactInfo, so the response must have been parsed into that
        // type.
        SDContactInfo contactInfo = (SDContactInfo) resInfo.result;
        new ContactsSyncTask(this, contactInfo).execute();
    }
}
