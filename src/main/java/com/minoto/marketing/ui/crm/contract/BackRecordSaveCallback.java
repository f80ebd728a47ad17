/*
 * Handles the reply to the save request sent by BackRecordSaveClickListener, reaching the activity
 * through that listener. Failure shows a fail toast. Status 200 starts a location update, shows an
 * edit-success toast when type is 1 and a created toast otherwise, then finishes with RESULT_OK.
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
 * 保存/创建 回款记录请求回调
 */
class BackRecordSaveCallback extends BaseHttpCallback {

	final BackRecordSaveClickListener clickListener;

	BackRecordSaveCallback(BackRecordSaveClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onFailure(HttpException e, String s) {
		ToastUtil.showShort(clickListener.activity.getString(R.string.fail));
	}

	@Override
	public void onSuccess(SDResponseInfo responseInfo) {
		SDLogUtil.info("status=" + responseInfo.getStatus() + ",result="
				+ responseInfo.getResult());
		if (responseInfo.getStatus() == 200) {

			LocationHelper.startLocation(clickListener.activity
					.getApplication());

			// type is read when the reply arrives, not when the request was sent; 1 means edit,
			// and any other value is reported as a creation.
			if (clickListener.activity.type == 1) {
				ToastUtil.showShort(clickListener.activity.getString(R.string.set_success));
			} else {
				ToastUtil.showShort(clickListener.activity.getString(R.string.contract_found_success));
			}
			clickListener.activity.setResult(Activity.RESULT_OK);
			clickListener.activity.finish();
		}
	}
}
