/*
 * Loads the order list of the person detail screen from SDOrderInfo responses. Each page is kept
 * raw in orderCache and mapped through fillOrderUsers into entries appended to orderList. First
 * load rebuilds the adapter, refresh appends, and load-more clears orderList and rebuilds. Each
 * hook stores the total, with 0 made 1, in orderPage and returns it.
 */
package com.minoto.marketing.ui.person;

import com.minoto.marketing.bean.receiver.SDOrderInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class OrderListCallback extends LoadMoreHttpCallback{
    final SDPersonInfoDetailActivity activity;

    OrderListCallback(SDPersonInfoDetailActivity context, Class c) {
        super(context, c);
        activity = context;
    }

    @Override
    protected int getTotalCount(SDResponseInfo sdResponseInfo) {
        activity.initOrderAdapter();
        SDOrderInfo info = new SDOrderInfo();
        // The fresh SDOrderInfo is replaced at once by the cast result, so the callback must be
        // created with SDOrderInfo.class.
        info = (SDOrderInfo)sdResponseInfo.result;
        activity.orderCache = info.getData();
        activity.orderList.addAll(activity.fillOrderUsers(activity.orderCache));
        activity.orderAdapter.notifyDataSetChanged();
        int _total = info.getTotal();
        // A zero total is reported as 1, e.g. 0 becomes 1 while 9 stays 9.
        if (_total==0)
            _total=1;
        activity.orderPage = _total;
        return _total;
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo sdResponseInfo) {
        SDOrderInfo info = new SDOrderInfo();
        info = (SDOrderInfo)sdResponseInfo.result;
        activity.orderCache = info.getData();
        // The adapter is reset only when orderList is empty and the page has orders; otherwise the
        // page is appended after the current rows.
        if (activity.orderList.size() == 0 && !activity.orderCache.isEmpty()) {
            activity.initOrderAdapter();
        }
        activity.orderList.addAll(activity.fillOrderUsers(activity.orderCache));
        activity.orderAdapter.notifyDataSetChanged();

        int _total = info.getTotal();
        if (_total==0)
            _total=1;
        activity.orderPage = _total;
        return _total;
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo sdResponseInfo) {
        // Clearing orderList before initOrderAdapter leaves only this response's orders on screen.
        activity.orderList.clear();
        activity.initOrderAdapter();
        SDOrderInfo info = new SDOrderInfo();
        info = (SDOrderInfo)sdResponseInfo.result;
        activity.orderCache = info.getData();
        activity.orderList.addAll(activity.fillOrderUsers(activity.orderCache));
        activity.orderAdapter.notifyDataSetChanged();

        int _total = info.getTotal();
        if (_total==0)
            _total=1;
        activity.orderPage = _total;

        return _total;
    }
}
