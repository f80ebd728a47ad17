/*
 * Watches the SuperSearchActivity input. While it holds text, it shows the web view and starts the
 * request throttle; when the input is emptied, it shows the tips instead.
 */
package com.minoto.marketing.ui.workcircle;

import android.text.Editable;
import android.text.TextWatcher;

class SuperSearchTextWatcher implements TextWatcher {
	final SuperSearchActivity activity;
	
	SuperSearchTextWatcher(SuperSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable arg0) {

	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		// The check uses the input's current text, not the changed range passed in, so deleting
		// down to empty switches back to the tips.
		if (activity.searchInput.getText().length() > 0) {
			activity.showWebView();
			// start() is called whether or not the throttle is already running.
			if (!activity.requestThrottle.isRunning()) {
				activity.requestThrottle.start();
			} else {
				activity.requestThrottle.start();
			}
		} else {
			activity.showTips();
		}
	}
}
