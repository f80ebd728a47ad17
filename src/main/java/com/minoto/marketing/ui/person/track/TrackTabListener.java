/*
 * Maps the bottom menu's two states to pages: shown selects page 0, the track list, and hidden
 * selects page 1, the map.
 */
package com.minoto.marketing.ui.person.track;

import android.view.View;

import com.minoto.marketing.view.ViewVisibilityListener;

class TrackTabListener implements ViewVisibilityListener {
	
	final TrackActivity activity;
	
	TrackTabListener(TrackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onViewShown(View fromView) {
		activity.viewPager.setCurrentItem(0);
	}

	@Override
	public void onViewHidden(View toView) {
		activity.viewPager.setCurrentItem(1);
	}

}
