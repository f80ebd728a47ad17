/*
 * Clears the activity's uploading flag when the progress dialog is cancelled, so that
 * UpdateInfoCallback then ignores the upload reply.
 */
package com.minoto.marketing.ui.person;

import android.content.DialogInterface;

class UploadCancelListener implements DialogInterface.OnCancelListener {

	final SDPersonalAlterActivity activity;
	
	UploadCancelListener(SDPersonalAlterActivity atv) {
		activity = atv;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		activity.uploading = false;
	}

}
