/*
 * Opens the contact-add screen for the list activity's current company, passing the company id
 * from companyId5 and its short name.
 */
package com.minoto.marketing.ui.crm.customer;

import android.content.Intent;
import android.view.View;

class AddContactClickListener implements View.OnClickListener {

    private final SDCustomerContactsListActivity activity;

    AddContactClickListener(SDCustomerContactsListActivity act){
        this.activity = act;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The extra keys, including the spelling compShrotName, have to match the keys the add
        // screen reads.
        intent.putExtra("cusComId", activity.companyId5);
        intent.putExtra("compShrotName", activity.compShortName);
        intent.setClass(activity, SDCustomerContactsAddActivity.class);
        activity.startActivity(intent);
    }
}
