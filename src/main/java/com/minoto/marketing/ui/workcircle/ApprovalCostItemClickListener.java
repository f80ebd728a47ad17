/*
 * Handles taps on ApprovalCostActivity's popup menu. Position 0 opens SendCostActivity, and
 * position 1 opens a keyword search over the cost list. The search is set up from the activity's
 * adapter class, the stored user id and a Gson list type.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.crm.SearchUtils;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.OnMenuItemClickListener;

class ApprovalCostItemClickListener implements OnMenuItemClickListener {
	final ApprovalCostActivity activity;

	ApprovalCostItemClickListener(ApprovalCostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick3(View view, int position) {
		// Positions other than 0 and 1 do nothing.
		switch (position) {
		case 0: // 申请费用
			Intent intent = new Intent(activity, SendCostActivity.class);
			activity.startActivity(intent);
			break;
		case 1: // 搜索关键字
			// 搜索参数
			RequestParams params = new RequestParams();
			// If no user_id preference is stored, the empty-string default is sent.
			params.addBodyParameter("userId", PreferenceUtil.get(activity, "user_id", "").toString());

			// The search posts to the purchase/list URL and filters on the "title" field. Results
			// are parsed as List<SDCostEntity> and shown with the same adapter class as the
			// activity's cost list.
			SearchUtils utils = new SearchUtils().setUrl(UrlBuilder.create().append("purchase").append("list").toString())
					.setAdapter(activity.costAdapter.getClass()).setUserParams("applyUserId")
					.setListType(new CostListTypeToken(this).getType())
					.setCondition(new String[]{"title"}).setParams(params);
			utils.startSearchView(activity);
			break;

		default:
			break;
		}
	}

}
