/*
 * Saves a storehouse query from the add form when the Save button is clicked. It reads department,
 * user, company, content, title, remark, approver and copy ids from the activity. It posts them to
 * storeInquiry/saveOrEdit, and StorehouseQuerySaveCallback handles the reply through this
 * listener's activity reference.
 */
package com.minoto.marketing.ui.crm.storehouse;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.api.UrlBuilder;

class StorehouseQuerySaveClickListener implements View.OnClickListener {

	final SDCrmStorehouseQueryAddActivity activity;
	
	StorehouseQuerySaveClickListener(SDCrmStorehouseQueryAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		 // Nothing is sent unless the activity's onCancel returns true.
		 if(activity.onCancel()){
			 String url = UrlBuilder.create().append("storeInquiry").append("saveOrEdit").toString();
			 List<NameValuePair> ls = new ArrayList<NameValuePair>();
			 ls.add(new BasicNameValuePair("departmentId", String.valueOf(activity.departmentId)));
			 ls.add(new BasicNameValuePair("userId", String.valueOf(activity.userId)));
			 ls.add(new BasicNameValuePair("companyId", String.valueOf(activity.companyId)));
				String content = activity.contentView.getContent();
				ls.add(new BasicNameValuePair("content", content));
			 ls.add(new BasicNameValuePair("title", activity.titleView.getContent()));
			 ls.add(new BasicNameValuePair("remark", activity.remarkView.getContent()));
			 // approveUserId is sent only for an approver id above 0; otherwise the field is left
			 // out entirely.
			 if(activity.approverId>0){
				 ls.add(new BasicNameValuePair("approveUserId", String.valueOf(activity.approverId)));
			 }
			 // cc is sent as the raw copyIds string; the save callback later splits this same
			 // string to choose who to message.
			 ls.add(new BasicNameValuePair("cc", String.valueOf(activity.copyIds)));
			 RequestParams params = new RequestParams();
			 params.addBodyParameter(ls);
			 // The callback gets this listener rather than the activity and reaches the form
			 // through its activity field.
			 activity.chatHelper.send(url, params, true, new StorehouseQuerySaveCallback(this));
		 }
	}

}
