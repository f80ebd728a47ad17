/*
 * Opens the contact form for a tapped contact. It passes the contact's linker id together with the
 * fragment's head id and customer company id.
 */
package com.minoto.marketing.ui.crm.customer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.SDCustomerContactsEntity;

class CustomerContactClickListener implements AdapterView.OnItemClickListener {
    final CustomerContactsFragment fragment;

    CustomerContactClickListener(CustomerContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Header rows take list positions, so the header count is subtracted; with one header,
        // position 1 maps to item 0.
        int linkerId = ((SDCustomerContactsEntity)fragment.adapter.getItems().get(position - fragment.listView.getHeaderViewsCount())).getlinkerId();

        Intent intent = new Intent();
        intent.putExtra("linkerId", linkerId);
        intent.putExtra("headId", fragment.headId);
        intent.putExtra("cusComId", fragment.customerId);
        intent.setClass(fragment.getActivity(), SDCustomerContactsAddActivity.class);
        // The form is started without a request code, so nothing is returned to this fragment.
        fragment.startActivity(intent);
    }
}
