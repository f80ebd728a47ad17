/*
 * Callback that receives a list of trips once they are loaded; TripRequestCallback calls it after
 * saving them.
 */
package com.minoto.marketing.ui.person.trip;

import com.minoto.marketing.bean.dao.SDTripEntity;

import java.util.List;

public interface TripListCallback {

	void onTripsLoaded(List<SDTripEntity> trips);

}
