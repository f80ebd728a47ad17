/*
 * Cancel button handler: reports RESULT_CANCELED to the caller and closes the selection screen,
 * with the result set before finish so it is delivered.
 */
package com.minoto.marketing.ui;

import android.app.Activity;
import android.view.View;

class CommSelectedCancelListener implements View.OnClickListener {

    private final SDCommSelectedActivity activity;

    CommSelectedCancelListener(SDCommSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
