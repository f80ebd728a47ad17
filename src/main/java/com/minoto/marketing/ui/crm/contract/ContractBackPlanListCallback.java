/*
 * Feeds paged back-plan responses from LoadMoreHttpCallback into SDContractBackPlanListActivity.
 * Each hook casts the result to SDBackInfo, stores its data in the activity's backPlans field,
 * updates the list and returns the server's total so the base class can track paging. Afterwards,
 * backPlans holds only the data from the latest response, while the adapter holds the rows on
 * screen.
 */
package com.minoto.marketing.ui.crm.contract;

import com.minoto.marketing.bean.receiver.SDBackInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;
import com.minoto.marketing.util.SDLogUtil;

class ContractBackPlanListCallback extends LoadMoreHttpCallback {
    final SDContractBackPlanListActivity backPlanListActivity;

    ContractBackPlanListCallback(SDContractBackPlanListActivity activity, Class aClass) {
        super(activity, aClass);
        backPlanListActivity = activity;
    }

    @Override
    protected int getTotalCount(SDResponseInfo response) {
        SDLogUtil.logDebug(response.result.toString());
        // The cast assumes the response was parsed into SDBackInfo, and any other result type
        // throws ClassCastException here.
        SDBackInfo result = (SDBackInfo) response.result;
        backPlanListActivity.backPlans = result.getData();
        // This hook does not touch the adapter itself; setupAdapter is left to build the list from
        // the new backPlans.
        backPlanListActivity.setupAdapter();
        return result.getTotal();
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo response) {
        SDBackInfo result = (SDBackInfo) response.result;
        backPlanListActivity.backPlans = result.getData();
        // 查看更多 appends without clearing, as ContractListRequestCallback does.
        backPlanListActivity.adapter.addAll(backPlanListActivity.backPlans);
        // notifyDataSetChanged after addAll makes the list redraw with the added rows.
        backPlanListActivity.adapter.notifyDataSetChanged();
        return result.getTotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo response) {
        SDBackInfo result = (SDBackInfo) response.result;
        backPlanListActivity.backPlans = result.getData();
        // A pull-down refresh replaces the adapter contents with the first page.
        backPlanListActivity.adapter.clear();
        backPlanListActivity.adapter.addAll(backPlanListActivity.backPlans);
        backPlanListActivity.adapter.notifyDataSetChanged();
        backPlanListActivity.setupAdapter();
        return result.getTotal();
    }
}
