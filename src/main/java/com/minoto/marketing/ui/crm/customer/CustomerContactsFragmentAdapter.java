package com.minoto.marketing.ui.crm.customer;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.bean.dao.SDCustomerContactsEntity;

import java.util.List;

/**
 * Binds a contact's name, position, mobile number and company name into each row.
 */
class CustomerContactsFragmentAdapter extends LayoutListAdapter<SDCustomerContactsEntity> {
    final CustomerContactsFragment fragment;

    /**
     * Every list element must be an SDCustomerContactsEntity, because convert receives it typed
     * that way.
     */
    CustomerContactsFragmentAdapter(CustomerContactsFragment fragment, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.fragment = fragment;
    }

    @Override
    public void convert(CommonViewHolder holder, SDCustomerContactsEntity object, int position) {
        // All four fields are rebound on each call, so a recycled row shows only this contact.
        holder.setText(R.id.contacts_name, object.getrealName());
        holder.setText(R.id.contacts_position, object.getposition());
        holder.setText(R.id.contacts_phone, object.getcel());
        holder.setText(R.id.contacts_comp, object.getcompName());
    }

}
