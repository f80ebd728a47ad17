package com.minoto.marketing.ui.crm;

import android.view.View;

class OppContactClickListener implements View.OnClickListener {

    final SDOppContactActivity activity;

    OppContactClickListener(SDOppContactActivity sdOppAddActivity) {
        this.activity = sdOppAddActivity;
    }

    @Override
    public void onClick(View v) {
    }
}
