/*
 * When the locating progress dialog is cancelled, hides it if it is still showing, logs the cancel
 * and finishes the sign-in activity.
 */
package com.minoto.marketing.ui.person.track;

import android.content.DialogInterface;
import android.util.Log;

class CancelRetrieveListener implements DialogInterface.OnCancelListener {

	final TrackAddActivity activity;

	CancelRetrieveListener(TrackAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		Log.d("map", "cancel retrieve location");
		activity.finish();
	}

}
