/*
 * Loads the customer's contacts into the first detail activity in pages. Each hook stores the page
 * in contactsList, shows it through showContacts, and records the server total in contactsPage.
 * The first-load and load-more hooks also run initContactsList and return the total through
 * nonZeroPage, while refresh returns the raw total.
 */
package com.minoto.marketing.ui.crm.customer;

import com.minoto.marketing.bean.receiver.SDCustomerContacts;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class DetailContactsCallback extends LoadMoreHttpCallback {
    final SDCustomerDetailActivity activity;

    DetailContactsCallback(SDCustomerDetailActivity act, Class<?> cls){
        super(act,cls);
        this.activity = act;
    }
    @Override
    protected int getTotalCount(SDResponseInfo responseInfo) {
        SDCustomerContacts contacts = (SDCustomerContacts) responseInfo.result;
        activity.initContactsList();
        activity.contactsList = contacts.getData();
        activity.showContacts(activity.contactsList);
        activity.contactsPage = contacts.getTotal();

        return  activity.nonZeroPage(contacts.getTotal());
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
        SDCustomerContacts contacts = (SDCustomerContacts) responseInfo.result;
        activity.contactsList = contacts.getData();
        // On refresh the list is set up only when nothing is shown yet and the new page has rows,
        // so an empty page does not build it.
        if (activity.contactsData.size() == 0) {
            if (!activity.contactsList.isEmpty()){
                activity.initContactsList();
            }
        }
        activity.showContacts(activity.contactsList);
        activity.contactsPage = contacts.getTotal();
        return contacts.getTotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
        // Load-more clears the shown data first, so each page replaces the previous one.
        activity.contactsData.clear();
        SDCustomerContacts contacts = (SDCustomerContacts) responseInfo.result;
        activity.initContactsList();
        activity.contactsList = contacts.getData();
        activity.showContacts(activity.contactsList);
        activity.contactsAdapter.notifyDataSetChanged();
        activity.contactsPage = contacts.getTotal();
        return activity.nonZeroPage(contacts.getTotal());
    }
}
