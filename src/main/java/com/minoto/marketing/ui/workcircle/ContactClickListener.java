/*
 * Opens SDCustomerContactsAddActivity for the tapped related contact. It passes the contact's link
 * id as the "linkerId" extra.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.bean.dao.SDRelContactEntity;
import com.minoto.marketing.ui.crm.customer.SDCustomerContactsAddActivity;

class ContactClickListener implements View.OnClickListener {

    final ContactListAdapter adapter;
    /**
     * Contact bound to the row when the listener was made.
     */
    final SDRelContactEntity t;

    ContactClickListener(ContactListAdapter contactListAdapter, SDRelContactEntity t) {
        this.adapter =contactListAdapter;
        this.t = t;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("linkerId", t.getLinkId());
        // Launches from the adapter's detail activity, not from the context given to the list base
        // class.
        intent.setClass(adapter.activity, SDCustomerContactsAddActivity.class);
        adapter.activity.startActivity(intent);
    }
}
