/*
 * Pager adapter that serves pages straight from TripMainActivity's shared fragments list, so page
 * count and order always follow that list.
 */
package com.minoto.marketing.ui.person.trip;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

class TripPagerAdapter extends FragmentPagerAdapter {
	final TripMainActivity activity;

	TripPagerAdapter(TripMainActivity activity, android.support.v4.app.FragmentManager fragmentmanager) {
		super(fragmentmanager);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int i) {
		// Index i must lie within fragments, and the cast requires each element to be a
		// support-library Fragment.
		return (Fragment) activity.fragments.get(i);

	}

	@Override
	public int getCount() {
		return activity.fragments.size();
	}
}
