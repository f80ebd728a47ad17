/*
 * Starts a screen for the option chosen in the contract details menu, each with its own request
 * code for onActivityResult: 0 opens SDContractNewRecordActivity with contractId (code 2), 1 opens
 * SDContractBackPlanAddActivity and 2 opens SDContractBackRecordAddActivity, both in type 0 with
 * headId and the launching contractId (codes 3 and 4).
 */
package com.minoto.marketing.ui.crm.contract;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.view.OnMenuItemClickListener;

/**
 * 合同详情菜单选项跳转
 */
class DetailsOptionListener implements OnMenuItemClickListener {

	final SDContractDetails2Activity activity;

	DetailsOptionListener(SDContractDetails2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick3(View view, int position) {
		Intent intent = new Intent();
		switch (position) {
		case 0:
			intent.setClass(activity, SDContractNewRecordActivity.class);
			// Unlike the other two options, this takes contractId from the activity field rather
			// than from the launching intent.
			intent.putExtra("contractId", activity.contractId);
			activity.startActivityForResult(intent, 2);
			break;
		case 1:
			intent.setClass(activity, SDContractBackPlanAddActivity.class);
			intent.putExtra("headId", activity.headId);
			intent.putExtra("contractId", activity.getIntent().getIntExtra("contractId", 0));
			intent.putExtra("type", 0);
			activity.startActivityForResult(intent, 3);
			break;
		case 2:
			intent.setClass(activity, SDContractBackRecordAddActivity.class);
			intent.putExtra("headId", activity.headId);
			intent.putExtra("contractId", activity.getIntent().getIntExtra("contractId", 0));
			intent.putExtra("type", 0);
			activity.startActivityForResult(intent, 4);
			break;
		}
	}
}
