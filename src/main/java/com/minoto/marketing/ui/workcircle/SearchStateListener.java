/*
 * Countdown callback for SuperSearchActivity that runs a search once the countdown finishes.
 * Ticks, starting and cancelling are ignored.
 */
package com.minoto.marketing.ui.workcircle;

import com.minoto.marketing.util.CountdownListener;

class SearchStateListener implements CountdownListener {
	final SuperSearchActivity activity;
	
	SearchStateListener(SuperSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTick(int arg0) {

	}

	@Override
	public void onFinish() {
		activity.doSearch();
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onCountdownStart() {

	}
}
