/*
 * Handles the reply to a feedback submission for AdviceActivity. On success it shows a short
 * confirmation toast and closes the activity; on failure it shows the server's message as a toast
 * and leaves the activity open.
 */
package com.minoto.marketing.ui.person;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

class AdviceSubmitCallback extends BaseHttpCallback {


	AdviceSubmitCallback(AdviceActivity adviceactivity) {
		activity = adviceactivity;
	}

	@Override
	public void onSuccess(SDResponseInfo responseInfo) {
		ToastUtil.showShort("发送成功！");
		activity.finish();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtil.showShort(msg);
	}

	private final AdviceActivity activity;
}
