/*
 * Acts on the option chosen for one back-record row: option 0 opens
 * SDContractBackRecordAddActivity in type 1 with the row's id and contract id, option 1 passes the
 * row's id to deleteRecord. Any other option does nothing.
 */
package com.minoto.marketing.ui.crm.contract;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 回款记录item弹出选项监听
 */
class BackRecordItemDialogListener implements DialogInterface.OnClickListener {

	final SDContractBackRecordListActivity activity;

	/**
	 * Row index into activity.adapter, read again when an option is chosen.
	 */
	final int position;

	BackRecordItemDialogListener(SDContractBackRecordListActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			Intent intent = new Intent();
			intent.setClass(activity, SDContractBackRecordAddActivity.class);
			intent.putExtra("contractId", activity.getIntent().getIntExtra("contractId", 0));
			// position indexes the rows the list shows, every page loaded so far.
			intent.putExtra("id", activity.adapter.getItem(position).getId());
			intent.putExtra("type", 1);
			activity.startActivity(intent);
			break;
		case 1:
			activity.deleteRecord(activity.adapter.getItem(position).getId());
			break;
		}
	}
}
