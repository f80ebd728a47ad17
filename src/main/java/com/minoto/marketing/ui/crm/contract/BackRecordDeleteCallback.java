/*
 * Handles the reply to a back-record delete sent from SDContractBackRecordAddActivity. A failed
 * request shows a toast; a status 200 reply starts a location update, shows a success toast and
 * finishes the activity with RESULT_OK so the screen that started it for a result can react. Any
 * other status is only logged.
 */
package com.minoto.marketing.ui.crm.contract;

import android.app.Activity;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.LocationHelper;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * 删除回款记录回调
 */
class BackRecordDeleteCallback extends BaseHttpCallback {

	final SDContractBackRecordAddActivity activity;

	BackRecordDeleteCallback(SDContractBackRecordAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException e, String s) {
		ToastUtil.showShort("删除失败");
	}

	@Override
	public void onSuccess(SDResponseInfo responseInfo) {
		SDLogUtil.info("status=" + responseInfo.getStatus() + ",result="
				+ responseInfo.getResult());
		if (responseInfo.getStatus() == 200) {
			LocationHelper.startLocation(activity.getApplication());
			ToastUtil.showShort(activity.getString(R.string.contract_del_success));
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	}
}
