/*
 * Feeds visit plan list responses into VisitPlanActivity.bindPlanData and reports the server total
 * to LoadMoreHttpCallback. All three hooks bind the page the same way. getTotalCountForLoadMore
 * first clears the adapter, so its page replaces the existing rows instead of being appended.
 */
package com.minoto.marketing.ui.crm.visit;

import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.VisitPlanInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class VisitPlanInfoCallback extends LoadMoreHttpCallback {

    private final VisitPlanActivity activity;

    VisitPlanInfoCallback(VisitPlanActivity activity, Class type) {
        super(activity, type);
        this.activity = activity;
    }

    @Override
    protected int getTotalCount(SDResponseInfo info) {
        VisitPlanInfo info2 = (VisitPlanInfo) info.result;
        activity.bindPlanData(info2);
        // The total is read from the response itself, not from bindPlanData's return value, so it
        // is reported even for an empty page.
        return info2.getTotal();
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo info) {
        VisitPlanInfo info2 = (VisitPlanInfo) info.result;
        activity.bindPlanData(info2);
        return info2.getTotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo info) {
        activity.adapter.clear();
        VisitPlanInfo info2 = (VisitPlanInfo) info.result;
        activity.bindPlanData(info2);
        return info2.getTotal();
    }
}
