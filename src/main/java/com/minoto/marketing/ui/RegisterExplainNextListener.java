/*
 * Next-button handler on the registration explanation screen: calls the application's
 * switchToFormal before opening ValidateCodeAcitivity, and the explanation screen is not finished.
 */
package com.minoto.marketing.ui;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.SDApplication;

class RegisterExplainNextListener implements View.OnClickListener {

    private final RegisterExplanation activity;

    RegisterExplainNextListener(RegisterExplanation activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ((SDApplication) activity.getApplication()).switchToFormal();
        Intent intent = new Intent(activity, ValidateCodeAcitivity.class);
        activity.startActivity(intent);
    }
}
