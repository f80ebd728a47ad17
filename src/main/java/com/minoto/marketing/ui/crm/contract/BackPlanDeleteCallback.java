/*
 * Handles the server reply to a back-plan delete on behalf of SDContractBackPlanListActivity: the
 * reply status and result are logged, and only on status 200 a success toast is shown and the
 * activity's fetchData is called so the list reloads without the removed plan.
 */
package com.minoto.marketing.ui.crm.contract;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * 回款计划删除请求回调
 */
class BackPlanDeleteCallback extends BaseHttpCallback {

	final SDContractBackPlanListActivity activity;

	BackPlanDeleteCallback(SDContractBackPlanListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException e, String s) {

	}

	@Override
	public void onSuccess(SDResponseInfo responseInfo) {
		SDLogUtil.info("status=" + responseInfo.getStatus() + ",result="
				+ responseInfo.getResult());
		if (responseInfo.getStatus() == 200) {
			ToastUtil.showShort(activity.getString(R.string.contract_del_success));
			activity.fetchData();
		}
	}
}
