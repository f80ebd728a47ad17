/*
 * Completes a password change. On success it sets RESULT_OK, opens the login screen, shows a
 * confirmation toast and closes ModifyPwdActivity. On failure it only shows the server message,
 * and the activity stays open.
 */
package com.minoto.marketing.ui;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

class ModifyPwdCallback extends BaseHttpCallback {
	private final ModifyPwdActivity activity;

	ModifyPwdCallback(ModifyPwdActivity attachedActivity) {
		this.activity = attachedActivity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtil.showShort(msg);
	}

	@Override
	public void onSuccess(SDResponseInfo result) {
		// Set before finish so that the calling activity receives RESULT_OK.
		activity.setResult(Activity.RESULT_OK);
		Intent loginIntent = new Intent(activity, SDLoginActivity.class);
		activity.startActivity(loginIntent);
		ToastUtil.showShort("密码修改成功");
		activity.finish();

	}
}
