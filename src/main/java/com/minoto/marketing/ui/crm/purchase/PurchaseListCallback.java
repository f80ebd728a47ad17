/*
 * Feeds each list response into PurchasePlanActivity and returns the response's total count to
 * LoadMoreHttpCallback. The three overrides differ only in how the rows are updated: replaceData
 * clears and refills the list, appendData adds to it, and refreshAdapter builds a new adapter over
 * the same list.
 */
package com.minoto.marketing.ui.crm.purchase;

import com.minoto.marketing.bean.receiver.PurchaseInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class PurchaseListCallback extends LoadMoreHttpCallback {
    final PurchasePlanActivity activity;

    PurchaseListCallback(PurchasePlanActivity activity, Class dataClass) {
        super(activity, dataClass);
        this.activity = activity;
    }

    @Override
    protected int getTotalCount(SDResponseInfo response) {
        PurchaseInfo info = (PurchaseInfo) response.result;
        activity.replaceData(info);
        activity.refreshAdapter();
        return info.getTotal();
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo response) {
        PurchaseInfo info = (PurchaseInfo) response.result;
        // Adds to the current rows instead of clearing them first.
        activity.appendData(info);
        activity.adapter.notifyDataSetChanged();
        return info.getTotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo response) {
        PurchaseInfo back = (PurchaseInfo) response.result;
        activity.replaceData(back);
        activity.adapter.notifyDataSetChanged();
        activity.refreshAdapter();
        return back.getTotal();
    }
}
