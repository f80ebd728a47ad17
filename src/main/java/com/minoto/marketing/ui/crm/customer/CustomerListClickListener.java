/*
 * Toggles the customer list's top menu, anchored to the view that was clicked.
 */
package com.minoto.marketing.ui.crm.customer;

import android.view.View;

class CustomerListClickListener implements View.OnClickListener {
    final SDCustomerListActivity activity;

    CustomerListClickListener(SDCustomerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.topMenuView.toggle(v);
    }
}
