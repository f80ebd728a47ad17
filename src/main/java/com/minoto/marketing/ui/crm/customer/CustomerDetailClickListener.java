/*
 * Toggles the detail screen's top menu, anchoring it to the first child of rightLayout rather than
 * to the clicked view.
 */
package com.minoto.marketing.ui.crm.customer;

import android.view.View;

class CustomerDetailClickListener implements View.OnClickListener {
    final SDCustomerDetailActivity activity;

    CustomerDetailClickListener(SDCustomerDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.topMenuView.toggle(activity.rightLayout.getChildAt(0));
    }
}
