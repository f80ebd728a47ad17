/*
 * Positive button of the delete confirmation. It posts to calendar/delete/<tripId> with no
 * parameters and lets TripDeleteCallback update local data and close the screen.
 */
package com.minoto.marketing.ui.person.trip;

import android.content.DialogInterface;

import com.minoto.marketing.api.UrlBuilder;

class TripDeleteConfirmListener implements DialogInterface.OnClickListener {
    final NewTripActivity activity;


    TripDeleteConfirmListener(NewTripActivity newTripActivity) {
        activity = newTripActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String url = UrlBuilder.create()
                .append("calendar")
                .append("delete")
                .append(String.valueOf(activity.tripId))
                .toString();
        activity.chatHelper.post(url, null, true, new TripDeleteCallback(TripDeleteConfirmListener.this));
    }
}
