/*
 * Click handler for the add-customer screen: it saves the customer under the activity's
 * cusCompanyId, but only after validateInput returns true.
 */
package com.minoto.marketing.ui.crm.customer;

import android.view.View;

class CustomerAddClickListener implements View.OnClickListener {
    final SDCustomerAdd2Activity activity;

    CustomerAddClickListener(SDCustomerAdd2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInput()) {
            activity.saveCustomer(activity.cusCompanyId);
        }
    }
}
