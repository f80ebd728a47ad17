package com.minoto.marketing.ui.crm;

import android.content.Intent;
import android.view.View;

/**
 * The add icon of the lead list: opens an empty lead form.
 */
class AddClueClickListener implements View.OnClickListener {
    final SDCrmClueActivity activity;

    AddClueClickListener(SDCrmClueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SDCrmCuleAddActivity.class);
        // "add" opens an empty form. ClueItemClickListener sends "operation" with a clueId
        // instead, using the same request code 0.
        intent.putExtra("type", "add");
        activity.startActivityForResult(intent, 0);
    }
}
