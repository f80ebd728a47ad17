/*
 * Implements CleanDraftListener with both handlers empty, so the clean-one and clean-all actions
 * of that dialog do nothing.
 */
package com.minoto.marketing.ui.person;

import android.view.View;

import com.minoto.marketing.view.dialog.CleanDraftListener;

class EmptyDialogListener implements CleanDraftListener {
	final SDDraftActivity activity;

	EmptyDialogListener(SDDraftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCleanItem(View dialogView) {

	}

	@Override
	public void onCleanAll(View dialogView) {

	}
}
