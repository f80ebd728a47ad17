/*
 * Feeds paged order results into OrderActivity for its load-more list. Each hook fills the
 * activity's orders from the response and returns the server's total to LoadMoreHttpCallback. A
 * null result or null data gives a total of 0 and leaves the orders unchanged.
 */
package com.minoto.marketing.ui.workcircle;

import com.minoto.marketing.bean.receiver.SDOrderInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class OrderFetchCallback extends LoadMoreHttpCallback {
    final OrderActivity orderActivity;

    OrderFetchCallback(OrderActivity orderActivity, Class cls) {
        super(orderActivity, cls);
        this.orderActivity = orderActivity;
    }

    @Override
    protected int getTotalCount(SDResponseInfo info) {
        int total = 0;
        SDOrderInfo command = (SDOrderInfo) info.result;
        if (command != null && command.getData() != null) {
            // This hook fills orders but does not notify the adapter.
            this.orderActivity.fillOrders(command);
            total = command.getTotal();
        }
        return total;
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo info) {
        int total = 0;
        SDOrderInfo command = (SDOrderInfo) info.result;
        if (command != null && command.getData() != null) {
            // A refresh fills through fillOrdersPrefetch and then redraws the list at once.
            this.orderActivity.fillOrdersPrefetch(command);
            this.orderActivity.adapter.notifyDataSetChanged();
            total = command.getTotal();
        }
        return total;
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo info) {
        int total = 0;
        SDOrderInfo command = (SDOrderInfo) info.result;
        // A missing result on load-more keeps the earlier pages as they are.
        if (command != null && command.getData() != null) {
            this.orderActivity.fillOrders(command);
            // The adapter may not exist yet, in which case the redraw is skipped.
            if (this.orderActivity.adapter != null) {
                this.orderActivity.adapter.notifyDataSetChanged();
            }
            total = command.getTotal();
        }
        return total;
    }
}
