/*
 * HTTP callback for the trip list request. On success it saves the returned trips through
 * TripMainActivity's static tripDao, then passes the same list to the TripListCallback. Failures
 * are ignored, and a DbException from saving skips the listener call.
 */
package com.minoto.marketing.ui.person.trip;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDTtripInfo;

final class TripRequestCallback extends BaseHttpCallback {
	final TripListCallback listener;

	TripRequestCallback(Class class1, TripListCallback listener) {
		super(class1);
		this.listener = listener;
	}

	@Override
	public void onFailure(HttpException httpexception, String s) {
	}

	@Override
	public void onSuccess(SDResponseInfo sdresponseinfo) {
		// The cast relies on getResult() holding an SDTtripInfo.
		final SDTtripInfo tripList = (SDTtripInfo) sdresponseinfo.getResult();
		try {
			// Saving comes first, so listeners only ever see trips that were stored without error.
			TripMainActivity.tripDao.saveTrips(tripList.getData());
			listener.onTripsLoaded(tripList.getData());
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

}
