/*
 * Receives loaded trips for the calendar fragment. It clears the old day marks and decorators,
 * then starts a TripDecorateTask to compute and apply the new ones.
 */
package com.minoto.marketing.ui.person.trip;

import com.minoto.marketing.bean.dao.SDTripEntity;

import java.util.List;

class TripLoadCallback implements TripListCallback {
    final TripCalendarFragment fragment;

    TripLoadCallback(TripCalendarFragment tripCalendarFragment) {
        fragment = tripCalendarFragment;
    }

    @Override
    public void onTripsLoaded(List<SDTripEntity> trips) {
        fragment.decoratedDays.clear();
        fragment.calendarView.removeDecorators();
        new TripDecorateTask(fragment).execute(trips);
    }
}
