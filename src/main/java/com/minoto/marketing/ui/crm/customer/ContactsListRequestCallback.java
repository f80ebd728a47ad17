/*
 * Stores each contacts response in the list activity's allContacts and redraws through the
 * activity. The first load rebuilds the adapter through initAdapter4 only when the response status
 * is 200. Every hook reapplies preselection with markPreselected and returns the server total.
 */
package com.minoto.marketing.ui.crm.customer;

import com.minoto.marketing.bean.receiver.SDCustomerContacts;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class ContactsListRequestCallback extends LoadMoreHttpCallback {
    final SDCustomerContactsListActivity activity;

    ContactsListRequestCallback(SDCustomerContactsListActivity act,Class<?> cls){
        super(act,cls);
        this.activity= act;
    }

    @Override
    protected int getTotalCount(SDResponseInfo responseInfo) {
        SDCustomerContacts info = (SDCustomerContacts) responseInfo.result;
        // For a non-200 status, allContacts keeps its previous list, yet the preselection and
        // display below still run on it.
        if (info.getStatus() == 200) {
            if(activity.companyId5!=0){
                // allContacts is replaced with the response data whether or not companyId5 is set.
                activity.allContacts =  info.getData();
            }
            else  {
                activity.allContacts = info.getData();
            }
            activity.initAdapter4();
        }
        activity.markPreselected();
        activity.showContacts(activity.allContacts);
        return info.getTotal();
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
        SDCustomerContacts info = (SDCustomerContacts) responseInfo.result;
        if(activity.companyId5!=0){
            activity.allContacts =  info.getData();
        }
        else  {
            activity.allContacts= info.getData(); //需要显示的数据，全部数据
        }
        // Here the list is shown before preselection is marked, the reverse of the order in the
        // other two hooks.
        activity.showContacts(activity.allContacts);
        activity.markPreselected();
        return info.getTotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
        // Load-more clears the adapter and calls initAdapter4, so each page replaces the shown
        // rows rather than extending them.
        activity.contactAdapter.clear();
        SDCustomerContacts info = (SDCustomerContacts) responseInfo.result;
        if(activity.companyId5!=0){
            activity.allContacts =  info.getData();
        }
        else  {
            activity.allContacts = info.getData();
        }
        activity.initAdapter4();
        activity.markPreselected();
        activity.showContacts(activity.allContacts);
        activity.contactAdapter.notifyDataSetChanged();
        return info.getTotal();
    }
}
