/*
 * Handles the reply to a topic-add request from SDCrmEditTextActivity. Both outcomes dismiss the
 * progress dialog and show a toast, and only a success also finishes the activity.
 */
package com.minoto.marketing.ui.crm;

import android.app.ProgressDialog;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

@SuppressWarnings("rawtypes")
class TopicAddCallback extends BaseHttpCallback {
	final SDCrmEditTextActivity activity;
	final ProgressDialog dialog;

	TopicAddCallback(SDCrmEditTextActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		dialog.dismiss();
		ToastUtil.showLong(activity.getString(R.string.topic_add_fail));
	}

	@Override
	public void onSuccess(SDResponseInfo result) {
		dialog.dismiss();
		ToastUtil.showLong(activity.getString(R.string.topic_add_success));
		activity.finish();
	}
}
