/*
 * Opens the customer-add screen from the clue form for result with request code 3.
 * ClueActivity.onActivityResult reads that code as a newly added customer and takes it as the
 * clue's customer.
 */
package com.minoto.marketing.ui.crm.clues;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.ui.crm.customer.SDCustomerAdd2Activity;

class AddCustomerClickListener implements View.OnClickListener {

    final ClueActivity activity;

    AddCustomerClickListener(ClueActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, SDCustomerAdd2Activity.class);
        activity.startActivityForResult(intent, 3);
    }

}
