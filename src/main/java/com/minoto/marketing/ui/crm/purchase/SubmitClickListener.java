/*
 * Routes the submit button's click to PurchasePlanCreateActivity.onCancel, which validates the
 * form and posts it.
 */
package com.minoto.marketing.ui.crm.purchase;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final PurchasePlanCreateActivity activity;

    SubmitClickListener(PurchasePlanCreateActivity purchasePlanCreateActivity) {
        activity = purchasePlanCreateActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onCancel();
    }
}
