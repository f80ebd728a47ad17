/*
 * Opens the shared selection screen for the customer type when the type view is shown. It passes
 * the current text as the preselected value and the activity's type names as the choices.
 */
package com.minoto.marketing.ui.crm.customer;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.ui.SDCommSelectedActivity;
import com.minoto.marketing.view.ViewVisibilityListener;

class CustomerTypeSelectListener implements ViewVisibilityListener {
    final SDCustomerAdd2Activity activity;

    CustomerTypeSelectListener(SDCustomerAdd2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewShown(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, SDCommSelectedActivity.class);
        intent.putExtra("title", "客户类型");
        intent.putExtra("selected_date", activity.compTypeView.getContent().toString());
        intent.putStringArrayListExtra("init_data", activity.customerTypeNames);
        // Request code 4 returns to the activity's onActivityResult when the selection screen
        // finishes. The hidden event does nothing.
        activity.startActivityForResult(intent, 4);
    }

    @Override
    public void onViewHidden(View view) {

    }
}
