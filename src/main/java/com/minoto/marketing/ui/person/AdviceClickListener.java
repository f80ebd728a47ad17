/*
 * Forwards a tap on any view it is attached to straight to the activity's submitAdvice method.
 */
package com.minoto.marketing.ui.person;

import android.view.View;

class AdviceClickListener implements View.OnClickListener {

	final AdviceActivity activity;

	AdviceClickListener(AdviceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitAdvice();
	}

}
