/*
 * Closes the department selection screen with RESULT_CANCELED, so the caller receives a cancel
 * result rather than a chosen department.
 */
package com.minoto.marketing.ui.person;

import android.app.Activity;
import android.view.View;

class DeptSelectCancelListener implements View.OnClickListener {
	final SDDeptSelectedActivity activity;

	DeptSelectCancelListener(SDDeptSelectedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
}
