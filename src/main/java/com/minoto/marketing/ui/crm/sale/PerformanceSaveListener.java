/*
 * Submits the performance add form. Once the activity's validateInput passes, it gathers ids and
 * field contents from SDPerformanceNumAddActivity into form parameters and posts them to
 * performance saveOrEdit. PerformanceSaveHandler handles the reply. Invalid input sends nothing.
 */
package com.minoto.marketing.ui.crm.sale;

import android.view.View;
import android.view.View.OnClickListener;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.api.UrlBuilder;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class PerformanceSaveListener implements OnClickListener {

	final SDPerformanceNumAddActivity activity;

	PerformanceSaveListener(SDPerformanceNumAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 验证输入是否正确
		if (activity.validateInput()) {
			String url = UrlBuilder.create().append("performance").append("saveOrEdit").toString();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("departmentId", String.valueOf(activity.departmentId)));
			params.add(new BasicNameValuePair("userId", String.valueOf(activity.userId)));
			params.add(new BasicNameValuePair("companyId", String.valueOf(activity.companyId)));
			params.add(new BasicNameValuePair("cusName", activity.customerView.getContent()));
			params.add(new BasicNameValuePair("pfeTime", activity.timeView.getContent()));
			params.add(new BasicNameValuePair("content", activity.descView.getContent()));
			params.add(new BasicNameValuePair("pfeFinish", activity.finishView.getContent()));

			// A blank or whitespace-only contract amount is sent as "0"; otherwise the trimmed
			// text is sent, while the other fields go untrimmed.
			String moneyContent = activity.moneyView.getContent().trim().equals("") ? "0" : activity.moneyView
					.getContent().trim();
			params.add(new BasicNameValuePair("money", moneyContent));
			params.add(new BasicNameValuePair("remark", activity.remarkView.getContent()));
			// approvalUserId is left out entirely when the approver id is 0 or less, matching the
			// handler's check before it notifies an approver.
			if (activity.approverId >0) {
				params.add(new BasicNameValuePair("approvalUserId", String.valueOf(activity.approverId)));
			}
			// cc carries the raw copyIds string, the same bracketed text the save handler later
			// splits.
			params.add(new BasicNameValuePair("cc", activity.copyIds));
			params.add(new BasicNameValuePair("cusCompanyId", String
					.valueOf(activity.customerCompanyId)));

			RequestParams requestParams = new RequestParams();
			requestParams.addBodyParameter(params);
			// The request goes through the activity's chatHelper with the flag true; the reply
			// reaches PerformanceSaveHandler, which closes the screen on success.
			activity.chatHelper.post(url, requestParams, true,
					new PerformanceSaveHandler(this));
		}
	}
}
