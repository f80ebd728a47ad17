/*
 * Click listener that finishes the MyDocumentActivity passed to its constructor whenever the view
 * it is attached to is tapped.
 */
package com.minoto.marketing.ui.person;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final MyDocumentActivity activity;

    FinishClickListener(MyDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
