/*
 * Adapter over customer company entities for the selected customer list screen. It holds that
 * activity and passes the list and row layout id to LayoutListAdapter.
 */
package com.minoto.marketing.ui.crm.customer;

import android.content.Context;

import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;

import java.util.List;

class SelectedCustomerAdapter extends LayoutListAdapter<SDCustomerCompanyEntity> {
    final SDSelectedCustomerListActivity activity;

    /**
     * The list is handed to the base adapter as given, and the activity reference is kept
     * alongside it.
     */
    SelectedCustomerAdapter(SDSelectedCustomerListActivity activity, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, SDCustomerCompanyEntity object, int position) {

    }
}
