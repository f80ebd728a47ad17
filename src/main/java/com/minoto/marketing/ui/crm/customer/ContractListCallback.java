/*
 * Fills the contract list fragment's adapter from paged contract responses and returns the
 * server's total so the base class can track paging.
 */
package com.minoto.marketing.ui.crm.customer;

import com.minoto.marketing.bean.dao.ContractBeanListReceiver;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.BaseLoadMoreHttpCallback;

/**
 * The first-page and pull-down refresh (load-more hook) handlers replace the adapter rows, while
 * 查看更多 (the refresh hook) appends.
 */
class ContractListCallback extends BaseLoadMoreHttpCallback {
    /**
     * The fragment whose contractAdapter every hook writes into.
     */
    final ContractListFragment fragment;

    ContractListCallback(ContractListFragment act, Class<?> cls){
        super(act,cls);
        this.fragment = act;
    }

    @Override
    protected int getTotalCount(SDResponseInfo info) {
        // The cast relies on loadContracts having built this callback with
        // ContractBeanListReceiver as the result class.
        ContractBeanListReceiver receiver = (ContractBeanListReceiver) info.result;
        fragment.contractAdapter.clear();
        fragment.contractAdapter.addAll(receiver.getData());
        fragment.contractAdapter.notifyDataSetChanged();
        // The total returned here, not the size of this page, is what the base class receives for
        // paging.
        return receiver.getTotal();
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo info) {
        ContractBeanListReceiver receiver = (ContractBeanListReceiver) info.result;
        fragment.contractAdapter.addAll(receiver.getData());
        fragment.contractAdapter.notifyDataSetChanged();
        return receiver.getTotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo info) {
        ContractBeanListReceiver receiver = (ContractBeanListReceiver) info.result;
        fragment.contractAdapter.clear();
        fragment.contractAdapter.addAll(receiver.getData());
        fragment.contractAdapter.notifyDataSetChanged();

        // Same replace-then-add steps as the first load, so a pull-down shows only the newest
        // page.
        return receiver.getTotal();
    }
}
