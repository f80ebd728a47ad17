package com.minoto.marketing.ui.crm;

import android.view.View;

/**
 * The text button at the top right of the lead form: saves the lead.
 */
class SaveClickListener implements View.OnClickListener {
    final SDCrmCuleAddActivity activity;

    SaveClickListener(SDCrmCuleAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // save() on the lead form does any checks and the request.
        activity.save();
    }
}
