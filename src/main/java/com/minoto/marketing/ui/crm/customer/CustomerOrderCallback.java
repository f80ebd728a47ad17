/*
 * Receives paged order responses for CustomerOrderFragment. Each hook casts the result to
 * SDCrmOrderInfo and returns 0 when that result or its data is null. Otherwise the first-load and
 * load-more hooks replace the fragment's orders through resetOrders, while the refresh hook adds
 * to them through appendOrders. All three return the server total.
 */
package com.minoto.marketing.ui.crm.customer;

import com.minoto.marketing.bean.receiver.SDCrmOrderInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.BaseLoadMoreHttpCallback;

class CustomerOrderCallback extends BaseLoadMoreHttpCallback {
    final CustomerOrderFragment fragment3;

    CustomerOrderCallback(CustomerOrderFragment fragment, Class<SDCrmOrderInfo> clazz) {
        super(fragment, clazz);
        fragment3=fragment;
    }

    @Override
    protected int getTotalCount(SDResponseInfo responseInfo) {

        SDCrmOrderInfo info = (SDCrmOrderInfo) responseInfo.result;
        if (info != null && info.getData() != null) {
            fragment3.resetOrders(info);

            // Only the first load attaches the adapter to the list view again; the other two hooks
            // reuse the adapter already set.
            fragment3.listView.setAdapter(fragment3.adapter);
            return info.getTotal();
        }

        // A null result or null data yields a total of 0 and leaves the fragment's orders
        // untouched.
        return 0;
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {

        SDCrmOrderInfo info = (SDCrmOrderInfo) responseInfo.result;
        if (null != info && info.getData() != null) {

            // 查看更多 appends to the current orders instead of replacing them.
            fragment3.appendOrders(info);

            fragment3.adapter.notifyDataSetChanged();
            return info.getTotal();
        }

        return 0;
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {

        SDCrmOrderInfo info = (SDCrmOrderInfo) responseInfo.result;
        if (null != info && info.getData() != null) {
            // The pull-down refresh resets, so only the first page is kept.
            fragment3.resetOrders(info);

            return info.getTotal();
        }

        return 0;
    }
}
