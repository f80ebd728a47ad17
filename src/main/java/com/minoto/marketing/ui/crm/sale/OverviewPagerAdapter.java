package com.minoto.marketing.ui.crm.sale;

import android.support.v4.app.Fragment;

/**
 * Pager adapter backed by the activity's fragments list, so page count follows that list's size.
 */
class OverviewPagerAdapter extends android.support.v4.app.ac {

	final SDPerformanceOverviewActivity activity;

	public OverviewPagerAdapter(SDPerformanceOverviewActivity activity, android.support.v4.app.s fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment a(int position) {
		return activity.fragments.get(position);
	}

	@Override
	public int b() {
		return activity.fragments.size();
	}
	
}
