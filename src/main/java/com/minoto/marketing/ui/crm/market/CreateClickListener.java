package com.minoto.marketing.ui.crm.market;

import android.view.View;

/**
 * 新建市场活动的创建按钮：校验后保存
 */
class CreateClickListener implements View.OnClickListener {
	final SDCrmMarketingAddActivity activity;

	CreateClickListener(SDCrmMarketingAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The tap only calls validateInput, and any saving follows from it.
		activity.validateInput();
	}
}
