package com.minoto.marketing.ui.crm.contract;

import com.minoto.marketing.bean.receiver.SDContract;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

/**
 * 合同列表分页回调：首页和刷新替换列表，加载更多追加到列表
 */
class ContractListCallback extends LoadMoreHttpCallback {
    final SDContractListActivity activity;

    ContractListCallback(SDContractListActivity activity, Class<?> type) {
        super(activity, type);
        this.activity = activity;
    }

    @Override
    protected int getTotalCount(SDResponseInfo info) {
        SDContract result = (SDContract) info.result;
        // The list is changed in place rather than replaced, and then the adapter is notified.
        activity.contracts.clear();
        activity.contracts.addAll(result.getdata());
        activity.adapter.notifyDataSetChanged();
        // Every hook returns the total reported with the page.
        return result.gettotal();
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo info) {
        // 加载更多（requestType 1）：追加
        SDContract result = (SDContract) info.result;
        activity.contracts.addAll(result.getdata());
        activity.adapter.notifyDataSetChanged();
        return result.gettotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo info) {
        // 下拉刷新（requestType 2）：替换
        return getTotalCount(info);
    }
}
