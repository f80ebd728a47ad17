/*
 * Feeds paged order responses into SDCustomerDetailActivity's order list. Each of the three hooks
 * casts the result to SDCrmOrderInfo, stores its data in orderList, calls onPageReset, shows the
 * orders and records the raw total in orderPage. They differ only in what they reset first and in
 * whether the returned count goes through nonZeroPage.
 */
package com.minoto.marketing.ui.crm.customer;

import com.minoto.marketing.bean.dao.SDCrmOrderEntity;
import com.minoto.marketing.bean.receiver.SDCrmOrderInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

import java.util.ArrayList;

class CrmOrderListCallback extends LoadMoreHttpCallback {
    final SDCustomerDetailActivity activity22;

    CrmOrderListCallback(SDCustomerDetailActivity activity, Class<SDCrmOrderInfo> clazz) {
        super(activity, clazz);
        activity22 = activity;
    }

    @Override
    protected int getTotalCount(SDResponseInfo responseInfo) {
        // The cast relies on the base callback having parsed the body with the SDCrmOrderInfo
        // class passed to the constructor.
        SDCrmOrderInfo info = (SDCrmOrderInfo) responseInfo.result;
        activity22.initOrderList();
        activity22.orderList = info.getData();
        activity22.onPageReset();
        activity22.showOrders(activity22.orderList);
        // orderPage keeps the server total as is, while the value returned to the base class goes
        // through nonZeroPage.
        activity22.orderPage = info.getTotal();

        return activity22.nonZeroPage(info.getTotal());
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
        SDCrmOrderInfo info = (SDCrmOrderInfo) responseInfo.result;
        activity22.orderList = info.getData();
        // initOrderList runs here only when orderData is empty and the new page has rows; for
        // example, with nothing held and 5 rows fetched it runs, but if orderData already holds
        // rows it is skipped.
        if (0 == activity22.orderData.size() && !activity22.orderList.isEmpty()) {//当不切换Tab页但刷新时
            activity22.initOrderList();
        }
        activity22.onPageReset();
        activity22.showOrders(activity22.orderList);
        activity22.orderPage = info.getTotal();

        // Unlike the other two hooks, the total is returned unchanged rather than through
        // nonZeroPage.
        return info.getTotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
        // orderData is replaced with a new empty list before initOrderList runs, so on this path
        // initOrderList always starts from an empty orderData.
        activity22.orderData = new ArrayList<SDCrmOrderEntity>();
        SDCrmOrderInfo info = (SDCrmOrderInfo) responseInfo.result;
        activity22.initOrderList();
        activity22.orderList = info.getData();
        activity22.onPageReset();
        activity22.showOrders(activity22.orderList);
        activity22.orderPage = info.getTotal();
        return activity22.nonZeroPage(info.getTotal());
    }
}
