/*
 * Feeds paged ContractBean responses into ContractListActivity's adapter through the hooks of
 * LoadMoreHttpCallback. Each hook returns the server total so the base class can track paging.
 * getTotalCount and getTotalCountForLoadMore replace the adapter rows with the new data, while
 * getTotalCountForRefresh appends to them.
 */
package com.minoto.marketing.ui.crm.contract;

import com.minoto.marketing.bean.dao.ContractBeanListReceiver;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class ContractListRequestCallback extends LoadMoreHttpCallback {

    final ContractListActivity contractListActivity;

    ContractListRequestCallback(ContractListActivity activity, Class aClass) {
        super(activity, aClass);
        contractListActivity = activity;
    }

    @Override
    protected int getTotalCount(SDResponseInfo response) {
        // The cast assumes response.result was parsed as ContractBeanListReceiver, and any other
        // type throws ClassCastException here.
        ContractBeanListReceiver result = (ContractBeanListReceiver) response.result;
        // Clearing before adding means that a response with 10 rows shows exactly those 10,
        // whatever was listed before.
        contractListActivity.adapter.clear();
        contractListActivity.adapter.addAll(result.getData());
        contractListActivity.adapter.notifyDataSetChanged();
        return result.getTotal();
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo response) {
        ContractBeanListReceiver result = (ContractBeanListReceiver) response.result;
        // 查看更多 appends to the current rows rather than clearing them first.
        contractListActivity.adapter.addAll(result.getData());
        // Each hook calls notifyDataSetChanged after changing the rows so the list redraws them.
        contractListActivity.adapter.notifyDataSetChanged();
        return result.getTotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo response) {
        ContractBeanListReceiver result = (ContractBeanListReceiver) response.result;
        // A pull-down refresh clears the adapter before adding, so the first page shows again.
        contractListActivity.adapter.clear();
        contractListActivity.adapter.addAll(result.getData());
        contractListActivity.adapter.notifyDataSetChanged();
        return result.getTotal();
    }
}
