/*
 * Fills SDCustomerListActivity's customerAdapter from paged SDCustomerCompany responses. The
 * first-load hook stores the total in unusedFlag and the rows in customers, then replaces the
 * adapter's contents. The refresh hook adds rows to what is already shown, and the load-more hook
 * replaces them. Each hook notifies the adapter after changing it and returns the server total.
 */
package com.minoto.marketing.ui.crm.customer;

import com.minoto.marketing.bean.receiver.SDCustomerCompany;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class CustomerListCallback extends LoadMoreHttpCallback {
    final SDCustomerListActivity activity23;

    CustomerListCallback(SDCustomerListActivity activity, Class<SDCustomerCompany> clazz) {
        super(activity, clazz);
        activity23 = activity;
    }

    @Override
    protected int getTotalCount(SDResponseInfo responseInfo) {
        SDCustomerCompany info = (SDCustomerCompany) responseInfo.result;
        activity23.unusedFlag = info.gettotal();
        // Only this hook assigns customers; the other two change only the adapter, so customers
        // keeps the first-load rows.
        activity23.customers = info.getdata();

        //Set up adapter
        activity23.customerAdapter.clear();
        // The adapter is cleared just above, so after this it holds exactly this response's rows.
        activity23.customerAdapter.addAll(info.getdata());
        activity23.customerAdapter.notifyDataSetChanged();

        return activity23.unusedFlag;
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
        SDCustomerCompany info = (SDCustomerCompany) responseInfo.result;
        // 查看更多 appends to the current rows without clearing them first.
        activity23.customerAdapter.addAll(info.getdata());
        activity23.customerAdapter.notifyDataSetChanged();

        return info.gettotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
        // A pull-down refresh clears the adapter, so the first page shows again.
        activity23.customerAdapter.clear();
        SDCustomerCompany info = (SDCustomerCompany) responseInfo.result;
        activity23.customerAdapter.addAll(info.getdata());
        activity23.customerAdapter.notifyDataSetChanged();
        return info.gettotal();
    }
}
