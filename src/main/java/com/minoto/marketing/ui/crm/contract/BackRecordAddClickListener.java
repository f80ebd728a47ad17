/*
 * Opens SDContractBackRecordAddActivity in type 0, passing on the contractId extra the list
 * activity was started with, or 0 when that extra is absent.
 */
package com.minoto.marketing.ui.crm.contract;

import android.content.Intent;
import android.view.View;

/**
 * 添加回款记录点击
 */
class BackRecordAddClickListener implements View.OnClickListener {

	final SDContractBackRecordListActivity activity;

	BackRecordAddClickListener(SDContractBackRecordListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity,
				SDContractBackRecordAddActivity.class);
		intent.putExtra("contractId", activity.getIntent().getIntExtra(
				"contractId", 0));
		intent.putExtra("type", 0);
		activity.startActivity(intent);
	}
}
