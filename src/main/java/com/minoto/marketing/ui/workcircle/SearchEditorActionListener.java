/*
 * Starts a search when the keyboard's search action key is pressed in SuperSearchActivity's input
 * field.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final SuperSearchActivity activity;
	
	SearchEditorActionListener(SuperSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
		if (arg1 == EditorInfo.IME_ACTION_SEARCH) {
			activity.doSearch();
			// Returning true marks the action as handled. Other actions return false and keep
			// their default behaviour.
			return true;
		}
		return false;
	}
}
