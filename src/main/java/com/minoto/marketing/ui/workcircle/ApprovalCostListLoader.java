/*
 * Paging callback for the cost approval list: each of the three count hooks casts the result to
 * SDCost, hands it to loadCosts on the activity and returns the server's total.
 */
package com.minoto.marketing.ui.workcircle;

import com.minoto.marketing.bean.receiver.SDCost;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class ApprovalCostListLoader extends LoadMoreHttpCallback {
    final ApprovalCostActivity activity;
    ApprovalCostListLoader(ApprovalCostActivity activity, Class clazz){
        super(activity,clazz);
        this.activity = activity;
    }
    @Override
    protected int getTotalCount(SDResponseInfo result) {
        SDCost cost = (SDCost) result.result;
        activity.loadCosts(cost);
        return cost.getTotal();
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo result) {
        SDCost cost = (SDCost) result.result;
        activity.loadCosts(cost);
        return cost.getTotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo result) {
        // A pull-down refresh clears the adapter first, so loadCosts then fills it with only this
        // response's items.
        activity.costAdapter.clear();
        // This hook differs from the other two by emptying costAdapter before loadCosts runs,
        // while the other hooks leave existing items in place.
        SDCost cost = (SDCost) result.result;
        activity.loadCosts(cost);
        activity.costAdapter.notifyDataSetChanged();
        return cost.getTotal();
    }
}
