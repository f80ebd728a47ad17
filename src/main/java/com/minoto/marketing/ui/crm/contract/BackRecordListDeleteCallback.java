/*
 * Handles the reply to a back-record delete sent from SDContractBackRecordListActivity: it logs
 * the status and, on 200, shows a success toast and calls fetchData on the activity so the list
 * reloads. Other statuses only reach the log.
 */
package com.minoto.marketing.ui.crm.contract;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * 删除回款记录请求回调
 */
class BackRecordListDeleteCallback extends BaseHttpCallback {

	final SDContractBackRecordListActivity activity;

	BackRecordListDeleteCallback(SDContractBackRecordListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException e, String s) {

	}

	@Override
	public void onSuccess(SDResponseInfo responseInfo) {
		SDLogUtil.info("status=" + responseInfo.getStatus() + ",result=" + responseInfo.getResult());
		if (responseInfo.getStatus() == 200) {
			ToastUtil.showShort(activity.getString(R.string.contract_del_success));
			activity.fetchData();
		}
	}
}
