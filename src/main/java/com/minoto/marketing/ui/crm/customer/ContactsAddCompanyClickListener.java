/*
 * Opens the company picker screen for a result when the add-company control on the contact form is
 * tapped.
 */
package com.minoto.marketing.ui.crm.customer;

import android.content.Intent;
import android.view.View;

class ContactsAddCompanyClickListener implements View.OnClickListener {
    final SDCustomerContactsAddActivity activity;

    ContactsAddCompanyClickListener(SDCustomerContactsAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SDCustomerAdd2Activity.class);
        // Request code 2 is handed back to the contact activity's onActivityResult when the picker
        // screen finishes.
        activity.startActivityForResult(intent, 2);
    }
}
