/*
 * Passes the orderApprovals value of the default-approve reply to
 * SetTaskApproveActivity.saveApprovals, and shows a short toast if the request fails.
 */
package com.minoto.marketing.ui.person;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDDefaultApproveEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.view.dialog.ToastUtil;

class TaskApproveCallback extends BaseHttpCallback {

	final SetTaskApproveActivity activity;

	TaskApproveCallback(SetTaskApproveActivity atv, Class cls) {
		super(cls);
		activity = atv;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtil.showShort(activity.getString(R.string.operation_fails));
	}

	@Override
	public void onSuccess(SDResponseInfo responseInfo) {
		SDDefaultApproveEntity entity = (SDDefaultApproveEntity) responseInfo
				.getResult();
		// The reply must carry an SDDefaultApproveEntity, because a null result throws
		// NullPointerException here.
		activity.saveApprovals(entity.getOrderApprovals());
	}

}
