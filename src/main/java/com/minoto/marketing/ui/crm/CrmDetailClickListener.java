package com.minoto.marketing.ui.crm;

import android.view.View;

import com.minoto.marketing.util.PersonNavigator;

class CrmDetailClickListener implements View.OnClickListener {

    final BaseCrmDetailActivity activity;
    final String id;

    CrmDetailClickListener(BaseCrmDetailActivity baseCrmDetailActivity, String id) {
        this.activity = baseCrmDetailActivity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        PersonNavigator.getInstance().navigateToPerson(activity, Integer.parseInt(id));
    }
}
