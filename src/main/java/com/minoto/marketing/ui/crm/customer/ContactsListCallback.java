/*
 * Feeds paged contact responses into the second contacts-list activity's adapter. The first-load
 * and load-more hooks clear the adapter before adding the page. The refresh hook appends to what
 * is already shown. Each hook returns the server's total so the base class can page.
 */
package com.minoto.marketing.ui.crm.customer;

import com.minoto.marketing.bean.receiver.SDCustomerContacts;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class ContactsListCallback extends LoadMoreHttpCallback {
    final SDCustomerContactsList2Activity activity;

    ContactsListCallback(SDCustomerContactsList2Activity act, Class<?> cls){
        super(act,cls);
        this.activity = act;
    }

    @Override
    protected int getTotalCount(SDResponseInfo responseInfo) {
        activity.contactAdapter.clear();
        // The cast relies on the callback being built with SDCustomerContacts as its result class.
        SDCustomerContacts info = (SDCustomerContacts) responseInfo.result;
        activity.contactAdapter.addAll(info.getData());
        activity.contactAdapter.notifyDataSetChanged();
        return info.getTotal();
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
        SDCustomerContacts info = (SDCustomerContacts) responseInfo.result;
        // With no clear here, rows from earlier pages stay and the new page follows them.
        activity.contactAdapter.addAll(info.getData());
        activity.contactAdapter.notifyDataSetChanged();
        return info.getTotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
        activity.contactAdapter.clear();
        SDCustomerContacts info = (SDCustomerContacts) responseInfo.result;
        activity.contactAdapter.addAll(info.getData());
        activity.contactAdapter.notifyDataSetChanged();
        return info.getTotal();
    }
}
