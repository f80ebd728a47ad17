/*
 * Receives the contact list fetched during login for ValidateCodeAcitivity. On success the
 * SDContactInfo goes to ContactSaveTask, which stores it off the UI thread and then continues the
 * login. On failure the callback closes the progress dialog, removes the stored access token and
 * shows a load-failure message.
 */
package com.minoto.marketing.ui;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDContactInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * 获取联系人回调
 */
class ContactCallback extends BaseHttpCallback {

    final ValidateCodeAcitivity activity;
    /**
     * Read by ContactSaveTask; only the value 1 leads on to the main screen.
     */
    final int loginType;

    public ContactCallback(ValidateCodeAcitivity attacingActivity, Class sdResult,
            int loginType) {
        super(sdResult);
        this.activity = attacingActivity;
        this.loginType = loginType;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // After this, a failed contact fetch leaves no access token in preferences.
        PreferenceUtil.remove(activity, "access_token");
        ToastUtil.showLong(activity.getResources().getString(R.string.get_data_fail));
    }

    @Override
    public void onSuccess(SDResponseInfo result) {
        final SDContactInfo info = (SDContactInfo) result.result;
        new ContactSaveTask(this, info).execute(new Object[]{});
    }

}
