package com.minoto.marketing.ui.crm;

import com.minoto.marketing.bean.receiver.SDChanceListInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.BaseLoadMoreHttpCallback;

/**
 * Pages the opportunities into the chance home list. The first load and a reload from page 1
 * replace the rows; a next page is appended.
 */
class ChanceHomeListCallback extends BaseLoadMoreHttpCallback {
    final ChanceHomeFragment fragment;

    ChanceHomeListCallback(ChanceHomeFragment fragment, Class<SDChanceListInfo> clazz) {
        super(fragment, clazz);
        this.fragment = fragment;
    }

    @Override
    protected int getTotalCount(SDResponseInfo responseInfo) {
        SDChanceListInfo info = (SDChanceListInfo) responseInfo.result;
        // The old rows are cleared before adding, so rows from a previous list type never mix into
        // the first page.
        fragment.adapter.clear();
        fragment.adapter.addAll(info.getData());
        fragment.adapter.notifyDataSetChanged();
        // This returns the server's total across all pages, not the number of rows just added.
        return info.getTotal();
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
        SDChanceListInfo info = (SDChanceListInfo) responseInfo.result;
        fragment.adapter.addAll(info.getData());
        fragment.adapter.notifyDataSetChanged();
        return info.getTotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
        SDChanceListInfo info = (SDChanceListInfo) responseInfo.result;
        fragment.adapter.clear();
        fragment.adapter.addAll(info.getData());
        fragment.adapter.notifyDataSetChanged();
        return info.getTotal();
    }
}
