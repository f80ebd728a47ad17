/*
 * Drives the save button of SDContractBackRecordAddActivity by activity.type: type 2 opens the
 * operation dialog instead of saving, and types 0 and 1 validate the form, copy it into
 * activity.record through collectFormData and post it to contract/back/saveOrEdit, with
 * BackRecordSaveCallback handling the reply. Any other type makes a tap do nothing.
 */
package com.minoto.marketing.ui.crm.contract;

import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 保存/新建 回款记录 点击监听
 */
class BackRecordSaveClickListener implements View.OnClickListener {

	final SDContractBackRecordAddActivity activity;

	BackRecordSaveClickListener(SDContractBackRecordAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.type == 2) {// 查看模式
			activity.showOperationDialog(v, activity);
			return;
		}

		if (activity.type == 0 || activity.type == 1) {// 添加 修改模式时
			if (!activity.isFormValid()) {
				ToastUtil.showShort(activity.getString(R.string.data_not_whole));
				return;
			}

			// Must run before the parameters below are built, since every one of them is read from
			// activity.record.
			activity.collectFormData();

			String url = UrlBuilder.create().append("contract").append("back")
					.append("saveOrEdit").toString();

			SDLogUtil.debug(activity.record.getId() + "");

			List<NameValuePair> params = new ArrayList<NameValuePair>();

			// Only an edit sends id; an add leaves it out and instead sends realTime below, so the
			// two modes post different field sets.
			if (activity.type == 1) {// 修改时传id
				params.add(new BasicNameValuePair("id", activity.record
						.getId() + ""));
			}

			params.add(new BasicNameValuePair("contractId", activity.record
					.getContractId() + ""));

			if (activity.type == 0) {// 添加时传
				params.add(new BasicNameValuePair("realTime", activity.record
						.getRealTime()));
			}

			params.add(new BasicNameValuePair("qici", activity.record.getQici()
					+ ""));
			params.add(new BasicNameValuePair("invoice", activity.record
					.getInvoice() + ""));
			params.add(new BasicNameValuePair("money", activity.record.getMoney()));
			params.add(new BasicNameValuePair("payWay", activity.record
					.getPayWay() + ""));
			params.add(new BasicNameValuePair("headId", activity.record.getHeadId()
					+ ""));
			params.add(new BasicNameValuePair("remark", activity.record
					.getRemark()));

			RequestParams requestp = new RequestParams();
			requestp.addBodyParameter(params);
			// The reply goes to BackRecordSaveCallback, which reaches the activity back through
			// this listener.
			activity.chatHelper.post(url, requestp, true,
					new BackRecordSaveCallback(this));
		}
	}
}
