/*
 * Validates the customer form on save. readInputs refreshes shortName and companyName, then the
 * empty-name checks run in that order before anything is sent.
 */
package com.minoto.marketing.ui.crm.customer;

import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.view.dialog.ToastUtil;

class CustomerAddSaveClickListener implements View.OnClickListener{
    final SDCustomerAddActivity activity;

    CustomerAddSaveClickListener(SDCustomerAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.readInputs();
        if (activity.shortName.equals("")) {
            ToastUtil.showLong(activity.getString(R.string.customer_shrotnamecannotempty));
        } else if (activity.companyName.equals("")) {
            ToastUtil.showLong(activity.getString(R.string.customer_namecannotempty));
        } else {
            // The button is disabled before the save request so repeated taps cannot send it
            // twice; CustomerAddSubmitCallback re-enables it on failure.
            activity.submitButton.setEnabled(false);
            activity.saveCustomer();
        }
    }
}
