package com.minoto.marketing.ui.crm;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDCrmOrderDetailInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * 订单详情回调: keeps the loaded order on the screen and fills the form with it.
 */
class OrderDetailCallback extends BaseHttpCallback<SDCrmOrderDetailInfo> {
	final SDOrderCreateActivity activity;

	OrderDetailCallback(SDOrderCreateActivity activity, Class<SDCrmOrderDetailInfo> clazz) {
		super(clazz);
		this.activity = activity;
	}

	@Override
	public void onSuccess(SDResponseInfo<SDCrmOrderDetailInfo> responseInfo) {
		// An empty result leaves both the form and the stored order unchanged, with no message.
		if (responseInfo.result == null || responseInfo.result.getData() == null) {
			return;
		}
		// Stored before filling, because the save option later reads the tradeId from
		// activity.order.
		activity.order = responseInfo.result.getData();
		activity.fillOrder(activity.order);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// The form keeps its current values; only the message is shown.
		ToastUtil.showShort(msg);
	}
}
