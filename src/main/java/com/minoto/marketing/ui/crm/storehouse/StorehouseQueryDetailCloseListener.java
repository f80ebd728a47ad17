/*
 * Closes the query detail screen with RESULT_OK, so a caller that started it for a result sees
 * success.
 */
package com.minoto.marketing.ui.crm.storehouse;

import android.app.Activity;
import android.view.View;

class StorehouseQueryDetailCloseListener implements View.OnClickListener {

	final SDCrmStorehouseQueryDetailActivity activity;

	StorehouseQueryDetailCloseListener(SDCrmStorehouseQueryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
