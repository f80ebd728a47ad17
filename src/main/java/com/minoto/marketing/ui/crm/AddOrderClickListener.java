package com.minoto.marketing.ui.crm;

import android.content.Intent;
import android.view.View;

/**
 * The add icon of the order list: opens an empty order form.
 */
class AddOrderClickListener implements View.OnClickListener {
	final SDOrderActivity activity;

	AddOrderClickListener(SDOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// This is started without a request code, so no result from the order form comes back to
		// this list.
		activity.startActivity(new Intent(activity, SDOrderCreateActivity.class));
	}
}
