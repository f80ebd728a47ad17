/*
 * Handles the work report popup menu: position 0 opens SendWorkReportActivity, position 1 opens a
 * search screen on the work report list endpoint, and other positions do nothing.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.crm.SearchUtils;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.OnMenuItemClickListener;

class WorkReportMenuItemClickListener implements OnMenuItemClickListener {
	final ApprovalWorkReportActivity activity;

	WorkReportMenuItemClickListener(ApprovalWorkReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick3(View view, int position) {
		switch (position) {
		case 0: {// 添加
			Intent intent = new Intent(activity, SendWorkReportActivity.class);
			activity.startActivity(intent);
			break;
		}
		case 1: {// 查找
			// The search posts the stored company id and the stored user id under both the
			// applicant and approver keys, each with an empty default.
			RequestParams params = new RequestParams();
			params.addBodyParameter("companyid", PreferenceUtil
					.get(activity, "company_id", "").toString());
			params.addBodyParameter("applyUserId", PreferenceUtil.get(activity, "user_id", "")
					.toString());
			params.addBodyParameter("approvelUserId", PreferenceUtil.get(activity, "user_id", "")
					.toString());
			// Results are read as a list of work report entities via the type token, shown with
			// the list's own adapter class, and matched on the title field.
			new SearchUtils().setUrl(UrlBuilder.create().append("workreport").append("list").toString())
					.setAdapter(activity.adapter.getClass()).setUserParams("applyUserId")
					.setListType(new WorkReportSearchType(this).getType())
					.setCondition(new String[] { "title" }).setParams(params)
					.startSearchView(activity);
			break;
		}
		}
	}
}
