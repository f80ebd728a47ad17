package com.minoto.marketing.ui.crm.purchase;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.ui.crm.customer.SDCustomerListAllActivity;

/**
 * 选择客户公司；结果以 "SelectedData" 经请求码 1011 返回
 */
class CustomerCompanyPickListener implements View.OnClickListener {
	final SDPurchaseCreateActivity activity;

	CustomerCompanyPickListener(SDPurchaseCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SDCustomerListAllActivity.class);
		// 1011 must match the request code the create screen checks for the chosen company.
		intent.putExtra(SDCustomerListAllActivity.fromWhereKey, 3);
		intent.putExtra("title", "客户公司");
		activity.startActivityForResult(intent, 1011);
	}
}
