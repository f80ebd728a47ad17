/*
 * Runs when a dialog on the add screen is cancelled, for example by a back press, and sets the
 * activity's submitting flag back to false.
 */
package com.minoto.marketing.ui.crm.competior;

import android.content.DialogInterface;

class DismissCancelListener implements DialogInterface.OnCancelListener {
    final SDCrmCompetiorAddActivity activity;

    DismissCancelListener(SDCrmCompetiorAddActivity addActivity){
        super();
        activity = addActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog){
        this.activity.submitting = false;
    }
}
