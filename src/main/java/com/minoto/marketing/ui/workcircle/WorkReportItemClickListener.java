/*
 * Forwards each list item click unchanged to the activity's adapter, passing the raw position,
 * header rows included.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;
import android.widget.AdapterView;

class WorkReportItemClickListener implements AdapterView.OnItemClickListener {
	final ApprovalWorkReportActivity activity;

	WorkReportItemClickListener(ApprovalWorkReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.adapter.onItemClick(parent, view, position, id);
	}
}
