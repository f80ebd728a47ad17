package com.minoto.marketing.ui.base;

import android.view.View;

/**
 * Click listener that forwards the click to the activity's back(View).
 */
class ActivityActionListener implements View.OnClickListener {
    final BaseActivity activity;

    ActivityActionListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.back(v);
    }
}
