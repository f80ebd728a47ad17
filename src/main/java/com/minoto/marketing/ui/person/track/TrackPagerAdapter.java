package com.minoto.marketing.ui.person.track;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.aa;

/**
 * Pager adapter reading its pages from the activity's fragments list, so the page count follows
 * that list's size.
 */
class TrackPagerAdapter extends aa {

	final TrackActivity activity;

	TrackPagerAdapter(TrackActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int location) {
		// location must be below fragments.size().
		return activity.fragments.get(location);
	}

	@Override
	public int getCount() {
		return activity.fragments.size();
	}

}
