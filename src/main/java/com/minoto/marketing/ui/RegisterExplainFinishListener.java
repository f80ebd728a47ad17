/*
 * Click handler on the registration explanation screen that only finishes that screen.
 */
package com.minoto.marketing.ui;

import android.view.View;

class RegisterExplainFinishListener implements View.OnClickListener {

    private final RegisterExplanation activity;

    RegisterExplainFinishListener(RegisterExplanation activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
