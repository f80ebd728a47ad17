/*
 * String list adapter for the contact detail screen, built on LayoutListAdapter with a
 * caller-supplied list and row layout, and holding the detail activity.
 */
package com.minoto.marketing.ui.crm.customer;

import android.content.Context;

import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;

import java.util.List;

class ContactsDetailAdapter extends LayoutListAdapter<String> {
    final SDCustomerContactsDetailActivity activity;

    /**
     * The raw List and the layout id to inflate for each row are passed straight to the base
     * adapter.
     */
    ContactsDetailAdapter(SDCustomerContactsDetailActivity activity, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, String item, int position) {


    }
}
