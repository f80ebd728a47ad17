/*
 * Serves ViewPager pages straight from the activity's fragments list, so the page count and the
 * fragment at each index follow whatever that list holds when the pager asks.
 */
package com.minoto.marketing.ui.msg;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class AppPagerAdapter extends FragmentPagerAdapter {
	public AppPagerAdapter(SDAppActivity a, FragmentManager fm) {
		super(fm);
		this.activity = a;
	}

	final SDAppActivity activity;

	@Override
	public Fragment getItem(int index) {
		Fragment ressult = null;
		ressult = activity.fragments.get(index);
		return ressult;
	}

	@Override
	public int getCount() {
		return activity.fragments.size();
	}
}
