/*
 * Sets the edit-text activity's submitting flag back to false when the dialog it listens to is
 * cancelled, for example with the back key.
 */
package com.minoto.marketing.ui.crm;

import android.content.DialogInterface;

class EditTextCancelListener implements DialogInterface.OnCancelListener {
	final SDCrmEditTextActivity activity;

	EditTextCancelListener(SDCrmEditTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.submitting = false;
	}
}
