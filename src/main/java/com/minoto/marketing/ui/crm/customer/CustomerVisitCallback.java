/*
 * Load-more callback for the visit list. Each hook passes the reply to the fragment's fillPlans
 * and returns the total reported in the response.
 */
package com.minoto.marketing.ui.crm.customer;

import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.VisitPlanInfo;
import com.minoto.marketing.ui.base.BaseLoadMoreHttpCallback;

class CustomerVisitCallback extends BaseLoadMoreHttpCallback {
    final CustomerVisitFragment visitFragment;

    CustomerVisitCallback(CustomerVisitFragment fragment, Class clazz) {
        super(fragment, clazz);
        this.visitFragment = fragment;
    }


    @Override
    protected int getTotalCount(SDResponseInfo responseInfo) {
        VisitPlanInfo plans = (VisitPlanInfo) responseInfo.result;
        // The return value of fillPlans is ignored; the total comes straight from the response,
        // even when the page was empty.
        visitFragment.fillPlans(plans);
        return plans.getTotal();
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
        VisitPlanInfo plans = (VisitPlanInfo) responseInfo.result;
        visitFragment.fillPlans(plans);
        return plans.getTotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
        // Only this hook clears the adapter, so afterwards the list holds just the returned page;
        // the other two hooks append.
        visitFragment.adapter.clear();
        VisitPlanInfo plans = (VisitPlanInfo) responseInfo.result;
        visitFragment.fillPlans(plans);
        return plans.getTotal();
    }
}
