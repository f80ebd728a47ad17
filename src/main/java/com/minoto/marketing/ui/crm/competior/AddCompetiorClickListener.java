/*
 * Opens the competitor add screen. A click builds an explicit intent for SDCrmCompetiorAddActivity
 * and starts it from the list activity that owns this listener.
 */
package com.minoto.marketing.ui.crm.competior;

import android.content.Intent;
import android.view.View;

class AddCompetiorClickListener implements View.OnClickListener {
    final SDCrmCompetiorListActivity activity;

    AddCompetiorClickListener(SDCrmCompetiorListActivity listActivity){
        super();
        activity = listActivity;
    }

    @Override
    public void onClick(View v){
        Intent intent = new Intent();
        intent.setClass(this.activity, SDCrmCompetiorAddActivity.class);
        activity.startActivity(intent);
    }
}
