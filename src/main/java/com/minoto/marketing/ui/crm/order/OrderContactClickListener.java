/*
 * Opens the add-contact screen for the chosen customer company, using request code 1004, which
 * OrderCreateActivity reads as addContactRequest. If no company has been chosen yet, it shows a
 * toast instead.
 */
package com.minoto.marketing.ui.crm.order;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.ui.crm.customer.SDCustomerContactsAddActivity;
import com.minoto.marketing.view.dialog.ToastUtil;

class OrderContactClickListener implements View.OnClickListener {
	final OrderCreateActivity activity;

	OrderContactClickListener(OrderCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (this.activity.customerCompany == null) {
			ToastUtil.showShort("请先填写订单客户");
		} else {
			Intent intent = new Intent(activity, SDCustomerContactsAddActivity.class);
			intent.putExtra("cusComId", activity.customerCompany.getcusCompId());
			activity.startActivityForResult(intent, 1004);
		}
	}
}
