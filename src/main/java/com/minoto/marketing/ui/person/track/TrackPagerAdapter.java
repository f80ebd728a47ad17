/*
 * Pages through the fragment list owned by whichever track activity built it, so position i
 * returns fragments.get(i). Both constructors read the activity's fragments field, so that list
 * must be filled before the adapter is created.
 */
package com.minoto.marketing.ui.person.track;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

class TrackPagerAdapter extends FragmentPagerAdapter {

	final List<Fragment> fragments;

	TrackPagerAdapter(TrackActivity activity, FragmentManager fm) {
		super(fm);
		this.fragments = activity.fragments;
	}

	TrackPagerAdapter(SDTrackActivity activity, FragmentManager fm) {
		super(fm);
		this.fragments = activity.fragments;
	}

	@Override
	public Fragment getItem(int location) {
		return fragments.get(location);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}
