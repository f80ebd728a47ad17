package com.minoto.marketing.ui.crm;

import android.view.View;

/**
 * The title of the opportunity home: opens or closes the list type menu under it.
 */
class AddClickListener implements View.OnClickListener {
    final SDChangeActivity activity;

    AddClickListener(SDChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tapped title view is passed as the anchor that the menu opens beside.
        activity.menuPopup.toggle(v);
    }
}
