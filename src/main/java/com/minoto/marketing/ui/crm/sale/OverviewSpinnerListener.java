/*
 * Applies a report-type choice from the overview menu: it shows the chosen item's label as the
 * title, sets the report type, then reloads both the chart and the money list for the current name
 * and month selections.
 */
package com.minoto.marketing.ui.crm.sale;

import android.view.View;

import com.minoto.marketing.view.OnMenuItemClickListener;

class OverviewSpinnerListener implements OnMenuItemClickListener {

	final SDPerformanceOverviewActivity activity;

	OverviewSpinnerListener(SDPerformanceOverviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick3(View view, int position) {
		activity.titleView.setText(activity.menuItems.get(position)
				.getValue());
		// The first item gives type 1 and any other item type 2; the money adapter and handler
		// read this value to pick which amount to show.
		if (position == 0) {
			activity.reportType = 1;
		} else {
			activity.reportType = 2;
		}
		activity.loadReport(
				activity.nameSpinner.getSelectedItemPosition(),
				activity.monthSpinner.getSelectedItemPosition());
		((PerformanceMoneyFragment) activity.listFragment).requestData();
	}

}
