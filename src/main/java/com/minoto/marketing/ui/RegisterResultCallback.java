/*
 * Handles the registration request's result. Failure shows the message and dismisses the dialog.
 * Success records the phone as the chat user name, shows a success toast, finishes the tracked
 * activities and opens the login screen.
 */
package com.minoto.marketing.ui;

import android.app.ProgressDialog;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.SDApplication;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

class RegisterResultCallback extends BaseHttpCallback {

    private final SDRegisterActivity activity;
    private final ProgressDialog progressDialog;
    private final String phone;

    RegisterResultCallback(SDRegisterActivity activity, ProgressDialog progressDialog, String phone) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.phone = phone;
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        ToastUtil.showShort(msg);
        progressDialog.dismiss();
    }

    @Override
    public void onSuccess(SDResponseInfo resInfo) {
        // The dialog is dismissed only while the activity is not finishing.
        if (!activity.isFinishing()) {
            progressDialog.dismiss();
        }
        SDApplication.getInstance().setChatUsername(phone);
        ToastUtil.showShort(R.string.Registered_successfully);
        // Tracked activities are finished first, and the login screen is started afterwards from
        // this activity's context.
        SDApplication.getInstance().finishActivities();
        activity.startActivity(new Intent(activity, SDLoginActivity.class));
    }
}
