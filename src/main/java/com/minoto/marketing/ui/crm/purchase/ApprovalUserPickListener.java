package com.minoto.marketing.ui.crm.purchase;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.ui.msg.SDSelectContactActivity;

/**
 * 选择一位审批人；结果以 "selected_data" 经请求码 1009 返回
 */
class ApprovalUserPickListener implements View.OnClickListener {
	final SDPurchaseCreateActivity activity;

	ApprovalUserPickListener(SDPurchaseCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SDSelectContactActivity.class);
		// Asks the contact picker for a single selection.
		intent.putExtra("selected_one", true);
		// 1009 must match the request code the create screen checks for the chosen approver.
		activity.startActivityForResult(intent, 1009);
	}
}
