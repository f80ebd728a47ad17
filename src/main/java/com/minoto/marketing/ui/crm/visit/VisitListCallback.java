package com.minoto.marketing.ui.crm.visit;

import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.VisitCustomerInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

/**
 * Pages the visit plans into the visit list; a refresh starts the rows again.
 */
class VisitListCallback extends LoadMoreHttpCallback {
    private final SDVisitCustomerActivity activity;

    VisitListCallback(SDVisitCustomerActivity activity, Class<VisitCustomerInfo> clazz) {
        super(activity, clazz);
        this.activity = activity;
    }

    @Override
    protected int getTotalCount(SDResponseInfo responseInfo) {
        VisitCustomerInfo info = (VisitCustomerInfo) responseInfo.result;
        // Unlike getTotalCountForLoadMore, the adapter is not cleared before fillVisits.
        activity.fillVisits(info);
        return info.getTotal();
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
        VisitCustomerInfo info = (VisitCustomerInfo) responseInfo.result;
        // Also keeps existing rows; no clear happens before fillVisits.
        activity.fillVisits(info);
        return info.getTotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
        VisitCustomerInfo info = (VisitCustomerInfo) responseInfo.result;
        // Clears first, so fillVisits starts the rows again.
        activity.adapter.clear();
        activity.fillVisits(info);
        return info.getTotal();
    }
}
