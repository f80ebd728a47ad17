package com.minoto.marketing.ui.crm.market;

import android.app.Activity;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * 市场活动保存回调：成功后返回列表并刷新，失败时恢复保存按钮
 */
class SaveResultCallback extends BaseHttpCallback {
	final SDCrmMarketingAddActivity activity;

	SaveResultCallback(SDCrmMarketingAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(SDResponseInfo responseInfo) {
		ToastUtil.showShort("保存成功");
		// RESULT_OK tells the screen that opened this one to reload.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtil.showShort(msg);
		// saveButton may be unset. Re-enabling it lets the user retry after a failed save.
		if (activity.saveButton != null) {
			activity.saveButton.setEnabled(true);
		}
	}
}
