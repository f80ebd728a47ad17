/*
 * Passes each click on its view to the overview screen's menu toggle, with the clicked view as the
 * anchor argument.
 */
package com.minoto.marketing.ui.crm.sale;

import android.view.View;
import android.view.View.OnClickListener;

class OverviewMenuListener implements OnClickListener {

	final SDPerformanceOverviewActivity activity;

	OverviewMenuListener(SDPerformanceOverviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.menuView.toggle(v);
	}
	
}
