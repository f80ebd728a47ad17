/*
 * Ties a view's visibility to the overview pager: showing the view moves the pager to page 0 and
 * hiding it moves the pager to page 1, so the page follows the view's state.
 */
package com.minoto.marketing.ui.crm.sale;

import android.view.View;

import com.minoto.marketing.view.ViewVisibilityListener;

class OverviewTabListener implements ViewVisibilityListener {

	final SDPerformanceOverviewActivity activity;

	OverviewTabListener(SDPerformanceOverviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onViewShown(View view) {
		activity.viewPager.setCurrentItem(0);
	}

	@Override
	public void onViewHidden(View view) {
		activity.viewPager.setCurrentItem(1);
	}

}
