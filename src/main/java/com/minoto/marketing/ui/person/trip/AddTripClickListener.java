/*
 * Click handler that opens NewTripActivity from TripMainActivity with no "id" extra, unlike
 * TripItemClickListener, which passes one.
 */
package com.minoto.marketing.ui.person.trip;

import android.content.Intent;
import android.view.View;

class AddTripClickListener implements View.OnClickListener {
	final TripMainActivity activity;

	AddTripClickListener(TripMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, NewTripActivity.class);
		activity.startActivity(intent);
	}
}
