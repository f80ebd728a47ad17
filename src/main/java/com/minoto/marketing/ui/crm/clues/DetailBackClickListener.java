/*
 * Handles the detail screen's back icon the same way as the back key. It reports RESULT_OK so the
 * clue list fetches again, then closes.
 */
package com.minoto.marketing.ui.crm.clues;

import android.app.Activity;
import android.view.View;

class DetailBackClickListener implements View.OnClickListener {
    final ClueDetilsActivity activity;

    DetailBackClickListener(ClueDetilsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}
