/*
 * Save handler for the contact form: the contact is saved only after validateInput returns true,
 * so invalid input sends no request.
 */
package com.minoto.marketing.ui.crm.customer;

import android.view.View;

class ContactsSaveClickListener implements View.OnClickListener {
    final SDCustomerContactsAddActivity activity;

    ContactsSaveClickListener(SDCustomerContactsAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInput()) {
            activity.saveContact();
        }
    }
}
