/*
 * Turns a paged storehouse-query list response into adapter rows for the list activity and returns
 * the server's total to the base load-more callback. Each hook casts the result, passes the rows
 * through the activity's static user-attaching helper and updates the shared adapter. The plain
 * and load-more hooks clear the adapter first, so the new page replaces the list, while the
 * refresh hook only appends.
 */
package com.minoto.marketing.ui.crm.storehouse;

import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDWorkHouseReportInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class QueryListCallback extends LoadMoreHttpCallback {

    final SDCrmStorehouseQueryListActivity activity;

    QueryListCallback(SDCrmStorehouseQueryListActivity activity, Class response) {
        super(activity, response);
        this.activity = activity;
    }

    @Override
    protected int getTotalCount(SDResponseInfo responseInfo) {
        SDWorkHouseReportInfo info = (SDWorkHouseReportInfo) responseInfo.result;
        activity.adapter.clear();
        activity.adapter.addAll(SDCrmStorehouseQueryListActivity.attachUserEntities(activity, info.getData()));
        // Invalidated rather than changed marks the old rows as no longer valid for the list view.
        activity.adapter.notifyDataSetInvalidated();
        return info.getTotal();
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
        SDWorkHouseReportInfo info = (SDWorkHouseReportInfo) responseInfo.result;
        activity.adapter.addAll(SDCrmStorehouseQueryListActivity.attachUserEntities(activity, info.getData()));
        activity.adapter.notifyDataSetChanged();
        return info.getTotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
        SDWorkHouseReportInfo info = (SDWorkHouseReportInfo) responseInfo.result;
        activity.adapter.clear();
        activity.adapter.addAll(SDCrmStorehouseQueryListActivity.attachUserEntities(activity, info.getData()));
        activity.adapter.notifyDataSetChanged();
        return info.getTotal();
    }

}
