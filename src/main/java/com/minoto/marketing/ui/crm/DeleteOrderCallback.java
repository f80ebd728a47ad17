package com.minoto.marketing.ui.crm;

import android.app.Activity;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * 删除订单回调: closes the detail with RESULT_OK once the order is gone.
 */
class DeleteOrderCallback extends BaseHttpCallback<Object> {
	final SDOrderCreateActivity activity;

	DeleteOrderCallback(SDOrderCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(SDResponseInfo<Object> responseInfo) {
		ToastUtil.showShort("删除成功");
		// The result is set before finish() so the caller receives RESULT_OK and can drop the
		// order.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtil.showShort(msg);
	}
}
