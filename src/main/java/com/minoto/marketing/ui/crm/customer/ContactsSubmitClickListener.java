/*
 * Submit handler created by the company-detail callback. It reaches the contact activity through
 * that callback and saves only when validation passes.
 */
package com.minoto.marketing.ui.crm.customer;

import android.view.View;

class ContactsSubmitClickListener implements View.OnClickListener {
    final ContactsCompanyDetailCallback callback;

    ContactsSubmitClickListener(ContactsCompanyDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if(callback.activity.validateInput()) {
            callback.activity.saveContact();
        }
    }
}
