/*
 * When the progress dialog is cancelled, this sets the activity's cancelled flag to true. It does
 * not stop any request or close anything itself.
 */
package com.minoto.marketing.ui;

import android.content.DialogInterface;

class ValidateCancelListener implements DialogInterface.OnCancelListener {

    private final ValidateCodeAcitivity activity;

    ValidateCancelListener(ValidateCodeAcitivity validateCodeAcitivity) {
        activity = validateCodeAcitivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.cancelled = true;
    }
}
