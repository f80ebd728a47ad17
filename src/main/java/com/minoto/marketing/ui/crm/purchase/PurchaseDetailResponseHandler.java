package com.minoto.marketing.ui.crm.purchase;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDPurchaseDetailEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * 采购订单详情回调：把返回的 data 读成 SDPurchaseDetailEntity（含产品名称和客户名称）后显示
 */
class PurchaseDetailResponseHandler extends BaseHttpCallback {
	final SDPurchaseOrderDetailActivity activity;

	PurchaseDetailResponseHandler(SDPurchaseOrderDetailActivity activity, Class<?> type) {
		super(type);
		this.activity = activity;
	}

	/**
	 * Reads data directly as SDPurchaseDetailEntity before the normal success path runs.
	 */
	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		try {
			// The raw result is expected to be a JSON object string.
			JsonObject body = new JsonParser().parse((String) responseInfo.result).getAsJsonObject();
			JsonElement data = body.get("data");
			// A missing or JSON-null data leaves purchaseDetail as it was.
			if (data != null && !data.isJsonNull()) {
				activity.purchaseDetail = gson.fromJson(data, SDPurchaseDetailEntity.class);
			}
		} catch (Exception e) {
			// Any parse error is reported as a failure, and the normal success path is skipped.
			onFailure(new HttpException(e), "数据解析错误");
			return;
		}
		super.onSuccess(responseInfo);
	}

	@Override
	public void onSuccess(SDResponseInfo responseInfo) {
		// Without a parsed detail, nothing is shown.
		if (activity.purchaseDetail != null) {
			activity.loadDetail();
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtil.showShort(msg);
	}
}
