package com.minoto.marketing.ui.crm.purchase;

import android.content.Intent;
import android.view.View;

/**
 * 采购订单列表的添加按钮：打开新建采购订单，返回后刷新列表
 */
class AddPurchaseClickListener implements View.OnClickListener {
	final SDPurchaseOrderListActivity activity;

	AddPurchaseClickListener(SDPurchaseOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SDPurchaseCreateActivity.class);
		// Request code 1. The create screen sets RESULT_OK only after a successful submit.
		activity.startActivityForResult(intent, 1);
	}
}
