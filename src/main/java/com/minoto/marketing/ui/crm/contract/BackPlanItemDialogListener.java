/*
 * Acts on the choice made in the option dialog for one back-plan row: choice 0 opens
 * SDContractBackPlanAddActivity in type 1 with the row's id and the launching contractId (0 if
 * absent), choice 1 hands the row's id to deleteBackPlan on the activity, and any other choice
 * does nothing.
 */
package com.minoto.marketing.ui.crm.contract;

import android.content.DialogInterface;
import android.content.Intent;

import com.minoto.marketing.util.SDLogUtil;

/**
 * 回款计划item弹出选项监听
 */
class BackPlanItemDialogListener implements DialogInterface.OnClickListener {

	final SDContractBackPlanListActivity activity;

	/**
	 * Index into activity.adapter, fixed when the dialog was built; both choices read the row's id
	 * through it.
	 */
	final int position;

	BackPlanItemDialogListener(SDContractBackPlanListActivity activity,
			int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			Intent intent = new Intent();
			intent.setClass(activity, SDContractBackPlanAddActivity.class);
			intent.putExtra("contractId", activity.getIntent().getIntExtra(
					"contractId", 0));
			// position indexes the rows the list shows, every page loaded so far.
			intent.putExtra("id",
					activity.adapter.getItem(position).getId());
			intent.putExtra("type", 1);
			activity.startActivity(intent);
			break;
		case 1:
			SDLogUtil.debug(position + "");
			activity.deleteBackPlan(activity.adapter.getItem(
					position).getId());

			break;
		}
	}
}
