/*
 * Launches the all-customers list in picker mode (fromWhere value 3) with request code 3.
 * VisitPlanAddActivity.onActivityResult reads the chosen companies from that result.
 */
package com.minoto.marketing.ui.crm.visit;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.ui.crm.customer.SDCustomerListAllActivity;

class CustomerPickClickListener implements View.OnClickListener {

    private final VisitPlanAddActivity activity;

    CustomerPickClickListener(VisitPlanAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra(SDCustomerListAllActivity.fromWhereKey, 3);
        intent.setClass(activity, SDCustomerListAllActivity.class);
        // The selection is only sent after an earlier pick or add has set selectedCompanies, so
        // the first launch carries no "selecteddata" extra.
        if (activity.selectedCompanies != null) {
            intent.putExtra("selecteddata", activity.selectedCompanies);
        }
        activity.startActivityForResult(intent, 3);
    }
}
