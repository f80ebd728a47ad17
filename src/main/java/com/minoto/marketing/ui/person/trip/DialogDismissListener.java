/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the stored activity is
 * not used here.
 */
package com.minoto.marketing.ui.person.trip;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final NewTripActivity activity;

    DialogDismissListener(NewTripActivity newTripActivity) {
        activity = newTripActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
