/*
 * Opens the add-customer screen with request code 1001, so OrderCreateActivity takes the returned
 * "detail" extra as the chosen company.
 */
package com.minoto.marketing.ui.crm.order;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.ui.crm.customer.SDCustomerAdd2Activity;

class OrderCustomerClickListener implements View.OnClickListener {
	final OrderCreateActivity activity;

	OrderCustomerClickListener(OrderCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, SDCustomerAdd2Activity.class);
		this.activity.startActivityForResult(intent, 1001);
	}
}
