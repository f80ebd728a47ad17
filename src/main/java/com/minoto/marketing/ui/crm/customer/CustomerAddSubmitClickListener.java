/*
 * Submit handler for the customer form, with the same checks as the save handler: short name
 * first, then company name, each showing its own toast when empty.
 */
package com.minoto.marketing.ui.crm.customer;

import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.view.dialog.ToastUtil;

class CustomerAddSubmitClickListener implements View.OnClickListener {
    final SDCustomerAddActivity activity;

    CustomerAddSubmitClickListener(SDCustomerAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The checks below read shortName and companyName, so readInputs runs first to update them
        // from the form.
        activity.readInputs();
        if (activity.shortName.equals("")) {
            ToastUtil.showLong(activity.getString(R.string.customer_shrotnamecannotempty));
        } else if (activity.companyName.equals("")) {
            ToastUtil.showLong(activity.getString(R.string.customer_namecannotempty));
        } else {
            // Example: a filled short name with an empty company name stops at the second toast;
            // with both filled, submit is disabled and the customer is saved.
            activity.submitButton.setEnabled(false);
            activity.saveCustomer();
        }
    }
}
