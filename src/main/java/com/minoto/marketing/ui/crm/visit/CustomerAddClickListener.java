/*
 * Opens the customer creation screen from the visit plan form with request code 4.
 * VisitPlanAddActivity.onActivityResult reads that screen's "detail" extra under the same code to
 * fill the customer field.
 */
package com.minoto.marketing.ui.crm.visit;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.ui.crm.customer.SDCustomerAdd2Activity;

class CustomerAddClickListener implements View.OnClickListener {

    private final VisitPlanAddActivity activity;

    CustomerAddClickListener(VisitPlanAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SDCustomerAdd2Activity.class);
        activity.startActivityForResult(intent, 4);
    }
}
