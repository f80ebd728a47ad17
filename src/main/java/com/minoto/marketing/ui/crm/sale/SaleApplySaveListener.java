/*
 * Submits the sale application form. Once validateInput passes, it posts the ids, title, remark,
 * money, approver and copy list from SDSaleApplyAddActivity to tsaleApproval save.
 * SaleApplySaveHandler takes the reply.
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

class SaleApplySaveListener implements OnClickListener {

	final SDSaleApplyAddActivity activity;
	
	 SaleApplySaveListener(SDSaleApplyAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.validateInput()) {
			String url = UrlBuilder.create().append("tsaleApproval").append("save").toString();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("departmentId", String.valueOf(activity.departmentId)));
			params.add(new BasicNameValuePair("userId", String.valueOf(activity.userId)));
			params.add(new BasicNameValuePair("companyId", String.valueOf(activity.companyId)));
			params.add(new BasicNameValuePair("title", activity.titleView.getContent()));
			// The remark parameter carries the content field's text, and money is sent exactly as
			// typed, untrimmed.
			params.add(new BasicNameValuePair("remark", activity.contentView.getContent()));
			params.add(new BasicNameValuePair("money", activity.priceView.getContent()));
			// approvalUserId is always sent here, whatever its value, and cc is the raw copyIds
			// text that the handler later splits.
			params.add(new BasicNameValuePair("approvalUserId", String.valueOf(activity.approverId)));
			params.add(new BasicNameValuePair("cc", String.valueOf(activity.copyIds)));
			RequestParams requestParams = new RequestParams();
			requestParams.addBodyParameter(params);
			activity.chatHelper.post(url, requestParams, true, new SaleApplySaveHandler(this));
		}
	}
	
}
