/*
 * Click listener that opens the send-message screen, passing the list activity's business type in
 * the "business_type" extra.
 */
package com.minoto.marketing.ui.crm;

import android.content.Intent;
import android.view.View;

class CircleListSendListener implements View.OnClickListener {
    final CircleListActivity activity;

    CircleListSendListener(CircleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                SendCircleMsgActivity.class);
        intent.putExtra("business_type",
                activity.businessType);
        activity.startActivity(intent);
    }
}
