/*
 * Feeds the overview pager straight from the activity's fragments list, so that list's order sets
 * page positions and its size sets the page count.
 */
package com.minoto.marketing.ui.crm.sale;

import android.support.v4.app.Fragment;

class OverviewPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

	final SDPerformanceOverviewActivity activity;

	public OverviewPagerAdapter(SDPerformanceOverviewActivity activity, android.support.v4.app.FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		return activity.fragments.get(position);
	}

	@Override
	public int getCount() {
		return activity.fragments.size();
	}
	
}
