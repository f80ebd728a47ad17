/*
 * Confirm button for the customer picker. It gathers the checked rows with collectChecked, then
 * returns them to the calling screen as the Serializable extra "SelectedData" with RESULT_OK and
 * closes.
 */
package com.minoto.marketing.ui.crm.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.minoto.marketing.view.dialog.ToastUtil;

import java.io.Serializable;

class CustomerListAllConfirmListener implements View.OnClickListener {
  final SDCustomerListAllActivity activity;

    CustomerListAllConfirmListener(SDCustomerListAllActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onClick(View v) {

        activity.collectChecked();

        // With a null or empty selection the screen stays open, and a long toast says that at
        // least one customer must be chosen.
        if (activity.selectedCustomers != null && 0 < activity.selectedCustomers.size()) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The cast requires the list object held in selectedCustomers to be Serializable.
            bundle.putSerializable("SelectedData", (Serializable) activity.selectedCustomers);
            intent.putExtras(bundle);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            ToastUtil.showLong("至少需要选择一个客户！");
        }

    }
}
