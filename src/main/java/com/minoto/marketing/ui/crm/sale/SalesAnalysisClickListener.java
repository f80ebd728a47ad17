/*
 * Forwards each click to the owning sales analysis activity, toggling its menuView with the
 * clicked view.
 */
package com.minoto.marketing.ui.crm.sale;

import android.view.View;

class SalesAnalysisClickListener implements View.OnClickListener {

	final SDSalesAnalysisActivity activity;

	SalesAnalysisClickListener(SDSalesAnalysisActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.menuView.toggle(view);
	}
}
