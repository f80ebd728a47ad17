package com.minoto.marketing.ui.crm.competior;

import android.content.Intent;
import android.view.View;

/**
 * Opens the contact form filled with the shown contact, so that it can be edited.
 */
class EditClickListener implements View.OnClickListener {
    final SDCrmCompetiorContactDetailActivity activity;

    EditClickListener(SDCrmCompetiorContactDetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, SDCrmCompetiorContactAddActivity.class);
        // The whole shown contact goes as "data" so the form opens filled; contactEntity must be
        // loaded first.
        intent.putExtra("data", activity.contactEntity);
        activity.startActivity(intent);
    }
}
