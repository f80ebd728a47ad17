/*
 * Forwards clicks on the submit control to the sign activity's submitSign.
 */
package com.minoto.marketing.ui.person;

import android.view.View;

class SignSubmitClickListener implements View.OnClickListener {

    SignSubmitClickListener(SignActivity signactivity) {
        this.activity = signactivity;
    }

    @Override
    public void onClick(View view) {
        activity.submitSign();
    }

    final SignActivity activity;
}
