package com.minoto.marketing.ui.crm;

import android.content.Intent;
import android.view.View;

/**
 * The add icon of the opportunity home: opens an empty opportunity form.
 */
class RightButtonListener implements View.OnClickListener {
    final SDChangeActivity activity;

    RightButtonListener(SDChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SDChangeNewActivity.class);
        // "save" marks a new opportunity. No id extra is passed, so the form opens empty.
        intent.putExtra("operationType", "save");
        activity.startActivity(intent);
    }
}
