package com.minoto.marketing.ui.crm.chance;

import android.app.Activity;
import android.view.View;

/**
 * Same as the back key: sets RESULT_OK, so the list reloads.
 */
class BackClickListener implements View.OnClickListener {
    final ChanceDetilsActivity activity;

    BackClickListener(ChanceDetilsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}
