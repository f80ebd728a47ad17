package com.minoto.marketing.ui.crm.visit;

import android.content.Intent;
import android.view.View;

/**
 * Opens the form for a new visit plan.
 */
class AddVisitClickListener implements View.OnClickListener {
    private final SDVisitCustomerActivity activity;

    AddVisitClickListener(SDVisitCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Plain startActivity: this screen gets no result back from the form.
        activity.startActivity(new Intent(activity, NewVisitActivity.class));
    }
}
