/*
 * Opens the option menu for a tapped back-record row, passing the list position minus one, so a
 * tap reported at position 3 asks showItemMenu for item 2.
 */
package com.minoto.marketing.ui.crm.contract;

import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.util.SDLogUtil;

/**
 * 回款记录项 item 点击监听
 */
class BackRecordItemClickListener implements AdapterView.OnItemClickListener {

	final SDContractBackRecordListActivity activity;

	BackRecordItemClickListener(SDContractBackRecordListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		SDLogUtil.debug(position + "");
		activity.showItemMenu(position - 1, activity);
	}
}
