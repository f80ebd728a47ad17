/*
 * Opens the customer-add screen with request code 4; ChanceActivity.onActivityResult handles that
 * code by reading a "detail" customer into the customer name field.
 */
package com.minoto.marketing.ui.crm.chance;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.ui.crm.customer.SDCustomerAdd2Activity;

class AddCustomerClickListener implements View.OnClickListener {
    final ChanceActivity activity;

    AddCustomerClickListener(ChanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, SDCustomerAdd2Activity.class);
        this.activity.startActivityForResult(intent, 4);
    }
}
