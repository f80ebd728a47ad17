package com.minoto.marketing.ui.crm.customer;

import android.view.View;

/**
 * The add icon of the contacts list: opens or closes the top menu under it.
 */
class ContactsClickListener implements View.OnClickListener {
    final SDCustomerContactsList2Activity activity;

    ContactsClickListener(SDCustomerContactsList2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // menuPopup is read at click time, so it must be set before the first tap.
        activity.menuPopup.toggle(v);
    }
}
