/*
 * Opens the customer-add screen from the contract form so that the picked customer can come back
 * to ContractActivity as an activity result.
 */
package com.minoto.marketing.ui.crm.contract;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.ui.crm.customer.SDCustomerAdd2Activity;

class AddCustomerClickListener implements View.OnClickListener {
    AddCustomerClickListener ( ContractActivity activity ) {
        this.activity = activity;
    }
    final ContractActivity activity;
    @Override
    public void onClick ( View v ) {
        Intent intent = new Intent( activity , SDCustomerAdd2Activity.class );
        // Request code 2 lets ContractActivity's result handler tell this return apart from its
        // other requests.
        activity.startActivityForResult( intent , 2 );
    }
}
