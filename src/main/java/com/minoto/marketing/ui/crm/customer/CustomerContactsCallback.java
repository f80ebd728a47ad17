/*
 * Load-more callback for the contact list. Each hook casts the response to SDCustomerContacts,
 * pushes its rows into the fragment's adapter, redraws the list and returns the server's total
 * count for paging.
 */
package com.minoto.marketing.ui.crm.customer;

import com.minoto.marketing.bean.receiver.SDCustomerContacts;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.BaseLoadMoreHttpCallback;

class CustomerContactsCallback extends BaseLoadMoreHttpCallback {
    final CustomerContactsFragment fragment;

    CustomerContactsCallback(CustomerContactsFragment fragment, Class dtoType) {
        super(fragment, dtoType);
        this.fragment = fragment;
    }

    @Override
    protected int getTotalCount(SDResponseInfo responseInfo) {
        // The initial load and the pull-down refresh clear first and show only the returned page;
        // 查看更多 appends instead.
        fragment.adapter.clear();
        SDCustomerContacts wrapper = (SDCustomerContacts) responseInfo.result;
        fragment.adapter.addAll(wrapper.getData());
        fragment.adapter.notifyDataSetChanged();
        // The total comes from the response wrapper, not from the number of rows in the adapter.
        return wrapper.getTotal();
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
        SDCustomerContacts wrapper = (SDCustomerContacts) responseInfo.result;
        fragment.adapter.addAll(wrapper.getData());
        fragment.adapter.notifyDataSetChanged();
        return wrapper.getTotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
        fragment.adapter.clear();
        SDCustomerContacts wrapper = (SDCustomerContacts) responseInfo.result;
        fragment.adapter.addAll(wrapper.getData());
        fragment.adapter.notifyDataSetChanged();
        return wrapper.getTotal();
    }
}
