package com.minoto.marketing.ui.crm;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener{

    final BaseSearchActivity activity;

    SearchBackClickListener(BaseSearchActivity baseSearchActivity) {
        this.activity = baseSearchActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
