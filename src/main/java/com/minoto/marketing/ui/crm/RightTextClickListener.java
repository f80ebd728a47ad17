package com.minoto.marketing.ui.crm;

import android.view.View;

/**
 * The text button at the top right of the opportunity form: saves the opportunity.
 */
class RightTextClickListener implements View.OnClickListener {
    final SDChangeNewActivity activity;

    RightTextClickListener(SDChangeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any checks and the request are left to save().
        activity.save();
    }
}
