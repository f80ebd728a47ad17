/*
 * A click hands the list activity's current selection back through returnSelectedContacts, the
 * same call a single-select row tap makes.
 */
package com.minoto.marketing.ui.crm.customer;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    private final SDCustomerContactsListActivity activity;

    RefreshClickListener(SDCustomerContactsListActivity act){
        this.activity = act;
    }
    @Override
    public void onClick(View v) {
            activity.returnSelectedContacts();
    }
}
