/*
 * Paged list of one customer company's contacts. initContentView reads the company id and head id
 * from the fragment arguments and wires up the adapter and the item click listener. requestData,
 * the load-more hook, posts the company id and current page to the contact list endpoint, and
 * CustomerContactsCallback fills the adapter from the reply.
 */
package com.minoto.marketing.ui.crm.customer;

import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.bean.dao.SDCustomerContactsEntity;
import com.minoto.marketing.bean.receiver.SDCustomerContacts;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseLoadMoreFragment;

import java.util.ArrayList;
import java.util.List;

public class CustomerContactsFragment extends BaseLoadMoreFragment {

    int customerId;
    int headId;
    LayoutListAdapter adapter;
    /**
     * Backing list handed to the adapter when it is created.
     */
    List<SDCustomerContactsEntity> contacts = new ArrayList<>();

    private void requestContacts() {
        String url = UrlBuilder.create().append("cusCompany").append("cusLinkerList").toString();
        RequestParams params = new RequestParams();
        // This is the company id read in initContentView; if the "cusComId" argument is absent,
        // getInt yields 0.
        params.addBodyParameter("cusCompId", String.valueOf(customerId));
        params.addBodyParameter("pageNumber", String.valueOf(getCurrentPage()));
        httpHelper.send(url, params, false, new CustomerContactsCallback(this, SDCustomerContacts.class));
    }

    @Override
    protected void initContentView(View view) {
        // getArguments returns null when the fragment was created without arguments, and the next
        // line would then throw.
        Bundle arguments = getArguments();
        customerId = arguments.getInt("cusComId");
        headId = arguments.getInt("headId");
        adapter = new CustomerContactsFragmentAdapter(this, getActivity(), contacts, R.layout.sd_customer_contacts_item3);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CustomerContactClickListener(this));
    }

    @Override
    public int getListViewId() {
        return R.id.lvXList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.customer_contact_fragment;
    }

    @Override
    protected void requestData() {
        requestContacts();
    }
}
