package com.minoto.marketing.ui.crm.market;

import android.view.View;

/**
 * 市场活动详情的保存按钮：校验后保存修改
 */
class SaveClickListener implements View.OnClickListener {
	final SDCrmMarketingAddActivity activity;

	SaveClickListener(SDCrmMarketingAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// All checking and sending happens in validateInput; this only forwards the tap.
		activity.validateInput();
	}
}
