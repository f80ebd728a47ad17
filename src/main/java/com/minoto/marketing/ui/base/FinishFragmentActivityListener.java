/*
 * Click listener that closes the given BaseFragmentActivity by calling finish() on it.
 */
package com.minoto.marketing.ui.base;

import android.view.View;

class FinishFragmentActivityListener implements View.OnClickListener {
    final BaseFragmentActivity activity;

    FinishFragmentActivityListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
