package com.minoto.marketing.ui.crm.purchase;

import android.view.View;

/**
 * 创建采购订单按钮
 */
class CreateOrderClickListener implements View.OnClickListener {
	final SDPurchaseCreateActivity activity;

	CreateOrderClickListener(SDPurchaseCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only forwards the tap; submitOrder does the checking and sending.
		activity.submitOrder();
	}
}
