/*
 * Feeds the pager from PraiseActivity.fragments, reading the list on each call so that the page
 * count and pages follow its current contents. Each element is cast to a support Fragment.
 */
package com.minoto.marketing.ui.person;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class PraisePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	private final PraiseActivity activity;

	public PraisePagerAdapter(PraiseActivity praiseactivity,
			FragmentManager fragmentmanager) {
		super(fragmentmanager);
		activity = praiseactivity;
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) activity.fragments.get(position);
	}

	@Override
	public int getCount() {
		return activity.fragments.size();
	}

}
