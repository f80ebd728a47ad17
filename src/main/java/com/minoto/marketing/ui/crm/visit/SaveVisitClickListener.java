package com.minoto.marketing.ui.crm.visit;

import android.view.View;

/**
 * The ok button of the new visit form: checks the fields and sends the visit.
 */
class SaveVisitClickListener implements View.OnClickListener {
    private final NewVisitActivity activity;

    SaveVisitClickListener(NewVisitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only forwards the tap; validateInput does the checking and sending.
        activity.validateInput();
    }
}
