/*
 * When a click passes validateInput, saves the customer under the activity's cusCompanyId. When
 * validation fails, nothing is sent.
 */
package com.minoto.marketing.ui.crm.customer;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final SDCustomerAdd2Activity activity;

    SaveClickListener(final SDCustomerAdd2Activity act){
        this.activity= act;
    }

    @Override
    public void onClick(View v) {
        if(activity.validateInput()){
            activity.saveCustomer(activity.cusCompanyId);

        }
    }
}
