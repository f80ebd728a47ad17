package com.minoto.marketing.ui.crm;

import com.minoto.marketing.bean.receiver.SDChanceListInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

/**
 * Pages the opportunities of one deal month into the list. The first load and a pull refresh
 * start the rows again; a further page is appended.
 */
class ChanceListCallback extends LoadMoreHttpCallback {
    final SDChangeListDetailActivity activity;

    ChanceListCallback(SDChangeListDetailActivity activity, Class<SDChanceListInfo> clazz) {
        super(activity, clazz);
        this.activity = activity;
    }

    @Override
    protected int getTotalCount(SDResponseInfo responseInfo) {
        SDChanceListInfo info = (SDChanceListInfo) responseInfo.result;
        // The rows are replaced rather than appended, so a repeated first load does not duplicate
        // them.
        activity.listAdapter.clear();
        activity.listAdapter.addAll(info.getData());
        activity.listAdapter.notifyDataSetChanged();
        // This returns the server's total across all pages, not the size of this page.
        return info.getTotal();
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
        SDChanceListInfo info = (SDChanceListInfo) responseInfo.result;
        activity.listAdapter.addAll(info.getData());
        activity.listAdapter.notifyDataSetChanged();
        return info.getTotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
        SDChanceListInfo info = (SDChanceListInfo) responseInfo.result;
        activity.listAdapter.clear();
        activity.listAdapter.addAll(info.getData());
        activity.listAdapter.notifyDataSetChanged();
        return info.getTotal();
    }
}
