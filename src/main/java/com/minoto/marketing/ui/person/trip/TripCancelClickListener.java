/*
 * Click handler that calls the activity's saveTrip, the same action TripSubmitClickListener
 * performs.
 */
package com.minoto.marketing.ui.person.trip;

import android.view.View;

class TripCancelClickListener implements View.OnClickListener {
    final NewTripActivity activity;

    TripCancelClickListener(NewTripActivity newTripActivity) {
        activity = newTripActivity;
    }

    @Override
    public void onClick(View v) {
        activity.saveTrip();
    }
}
