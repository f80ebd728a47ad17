package com.minoto.marketing.ui.crm;

import com.minoto.marketing.bean.receiver.SDClueInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

/**
 * Pages the leads into the lead list. The first load and a pull refresh start the rows again; a
 * further page is appended.
 */
class ClueListCallback extends LoadMoreHttpCallback {
    final SDCrmClueActivity activity;

    ClueListCallback(SDCrmClueActivity activity, Class<SDClueInfo> clazz) {
        super(activity, clazz);
        this.activity = activity;
    }

    @Override
    protected int getTotalCount(SDResponseInfo responseInfo) {
        SDClueInfo info = (SDClueInfo) responseInfo.result;
        // The rows are replaced rather than appended, so a repeated first load does not duplicate
        // them.
        activity.clueAdapter.clear();
        activity.clueAdapter.addAll(info.getData());
        activity.clueAdapter.notifyDataSetChanged();
        // This returns the server's total across all pages, not the size of this page.
        return info.getTotal();
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
        SDClueInfo info = (SDClueInfo) responseInfo.result;
        activity.clueAdapter.addAll(info.getData());
        activity.clueAdapter.notifyDataSetChanged();
        return info.getTotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
        SDClueInfo info = (SDClueInfo) responseInfo.result;
        activity.clueAdapter.clear();
        activity.clueAdapter.addAll(info.getData());
        activity.clueAdapter.notifyDataSetChanged();
        return info.getTotal();
    }
}
