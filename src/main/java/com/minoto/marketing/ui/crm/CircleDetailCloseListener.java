/*
 * Click listener that closes the circle detail screen by finishing the activity passed to its
 * constructor.
 */
package com.minoto.marketing.ui.crm;

import android.view.View;

class CircleDetailCloseListener implements View.OnClickListener {
    final CircleDetailActivity activity;

    CircleDetailCloseListener(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
