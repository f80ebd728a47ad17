/*
 * Opens the customer-add screen from the performance-add screen when clicked, so the new customer
 * comes back to that screen as an activity result.
 */
package com.minoto.marketing.ui.crm.sale;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.minoto.marketing.ui.crm.customer.SDCustomerAdd2Activity;

class CustomerAddClickListener implements OnClickListener {

	final SDPerformanceNumAddActivity activity;
	
	CustomerAddClickListener(SDPerformanceNumAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SDCustomerAdd2Activity.class);
		// Request code 1001 tags this result when it returns to the activity's onActivityResult.
		activity.startActivityForResult(intent, 1001);
	}
	
}
