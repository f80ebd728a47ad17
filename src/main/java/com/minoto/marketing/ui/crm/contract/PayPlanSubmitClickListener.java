/*
 * Returns the collected pay plans to the caller. The payPlans list goes into the result Intent
 * under "payPlanBeanList", RESULT_OK is set and PayPlanActivity finishes.
 */
package com.minoto.marketing.ui.crm.contract;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class PayPlanSubmitClickListener implements View.OnClickListener {

    final PayPlanFormVisibilityListener submitListener;

    PayPlanSubmitClickListener(PayPlanFormVisibilityListener clickListener) {
        this.submitListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        // The cast assumes payPlans is a Serializable list; otherwise a ClassCastException is
        // thrown here.
        data.putExtra("payPlanBeanList", (Serializable) submitListener.activity.payPlans);
        // The result must be set before finish, or the starting screen would not receive the list.
        submitListener.activity.setResult(Activity.RESULT_OK, data);
        submitListener.activity.finish();
    }
}
