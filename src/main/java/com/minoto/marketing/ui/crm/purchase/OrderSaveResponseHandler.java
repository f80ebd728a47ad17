package com.minoto.marketing.ui.crm.purchase;

import android.app.Activity;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * 采购订单保存回调：成功后返回列表并刷新
 */
class OrderSaveResponseHandler extends BaseHttpCallback {
	final SDPurchaseCreateActivity activity;

	OrderSaveResponseHandler(SDPurchaseCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(SDResponseInfo responseInfo) {
		ToastUtil.showShort("提交成功！");
		// RESULT_OK lets the list that opened this screen refresh.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// The form stays open on failure, so the entered data is kept.
		ToastUtil.showShort(msg);
	}
}
