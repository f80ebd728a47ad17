package com.minoto.marketing.ui.crm.market;

import android.content.Intent;
import android.view.View;

/**
 * 市场活动列表的添加按钮：打开新建市场活动界面，返回后刷新
 */
class AddButtonClickListener implements View.OnClickListener {
	final SDCrmMarketingListActivity activity;

	AddButtonClickListener(SDCrmMarketingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SDCrmMarketingAddActivity.class);
		// Started for a result with request code 1, so the list is told when the form closes.
		activity.startActivityForResult(intent, 1);
	}
}
