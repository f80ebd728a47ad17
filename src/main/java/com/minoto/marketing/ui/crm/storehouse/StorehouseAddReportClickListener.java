/*
 * Opens SDCrmStorehouseApplayAddActivity from the in/out list activity, passing a "title" extra.
 * It is started without a request code, so no result returns to the list.
 */
package com.minoto.marketing.ui.crm.storehouse;

import android.content.Intent;
import android.view.View;

class StorehouseAddReportClickListener implements View.OnClickListener {

	final SDCrmStorehouseInAndOutApplayListActiviity activity;
	
	StorehouseAddReportClickListener(SDCrmStorehouseInAndOutApplayListActiviity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, SDCrmStorehouseApplayAddActivity.class);
		intent.putExtra("title", "新建仓库报告");
		activity.startActivity(intent);
	}

}
