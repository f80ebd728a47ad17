/*
 * Forwards the submit button tap to OrderCreateActivity.onCancel, which validates the form and
 * posts the order.
 */
package com.minoto.marketing.ui.crm.order;

import android.view.View;

class OrderSubmitClickListener implements View.OnClickListener {
	final OrderCreateActivity activity;

	OrderSubmitClickListener(OrderCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.onCancel();
	}
}
