/*
 * Closes the performance detail screen on click, first setting RESULT_OK so the screen that
 * started it sees a successful return.
 */
package com.minoto.marketing.ui.crm.sale;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

class DetailCloseListener implements OnClickListener {

	final SDPerformanceDetailActivity activity;

	DetailCloseListener(SDPerformanceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
