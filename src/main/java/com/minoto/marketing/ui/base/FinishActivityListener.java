/*
 * Click listener that closes the given activity by calling finish() on it.
 */
package com.minoto.marketing.ui.base;

import android.view.View;

class FinishActivityListener implements View.OnClickListener {
    final BaseActivity activity;

    FinishActivityListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
