/*
 * Click handler that calls the activity's saveTrip; TripCancelClickListener triggers the same
 * call.
 */
package com.minoto.marketing.ui.person.trip;

import android.view.View;

class TripSubmitClickListener implements View.OnClickListener {
    final NewTripActivity activity;

    TripSubmitClickListener(NewTripActivity newTripActivity) {
        activity = newTripActivity;
    }

    @Override
    public void onClick(View v) {
        activity.saveTrip();
    }
}
