/*
 * Click listener that keeps a reference to the contact detail activity for its handler.
 */
package com.minoto.marketing.ui.crm.customer;

import android.view.View;

class ContactsDetailClickListener implements View.OnClickListener{
    final SDCustomerContactsDetailActivity activity;

    ContactsDetailClickListener(SDCustomerContactsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
