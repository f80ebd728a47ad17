/*
 * Fills SDContractBackRecordAddActivity with one back record from the server: on status 200 the
 * result text is parsed as JSON, its data member is turned into an SDBackRecord by
 * activity.helper, stored in activity.record and shown through fillRecord, and the right-hand
 * layout is made visible.
 */
package com.minoto.marketing.ui.crm.contract;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDBackRecord;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.SDLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取 回款记录 请求回调
 */
class BackRecordLoadCallback extends BaseHttpCallback {

	final SDContractBackRecordAddActivity activity;

	BackRecordLoadCallback(SDContractBackRecordAddActivity activity) {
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
			try {
				JSONObject obj = new JSONObject(responseInfo.getResult()
						.toString());
				activity.record = activity.helper.fromJson(
						obj.getString("data"), SDBackRecord.class);

				activity.fillRecord(activity.record);
				activity.rightLayout.setVisibility(View.VISIBLE);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
