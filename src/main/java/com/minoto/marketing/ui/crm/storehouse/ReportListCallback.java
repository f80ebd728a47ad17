/*
 * Turns a paged storehouse report list response into adapter rows for the report list activity and
 * returns the server's total to the base load-more callback. Each hook casts the result, runs the
 * rows through the activity's attachUsers and notifies the adapter of the change. The plain and
 * load-more hooks clear the adapter first, while the refresh hook appends.
 */
package com.minoto.marketing.ui.crm.storehouse;

import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDWorkHouseReportInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class ReportListCallback extends LoadMoreHttpCallback {

    final SDCrmStorehouseReportListActivity activity;

    ReportListCallback(SDCrmStorehouseReportListActivity activity, Class response) {
        super(activity, response);
        this.activity = activity;
    }

    @Override
    protected int getTotalCount(SDResponseInfo responseInfo) {
        SDWorkHouseReportInfo info = (SDWorkHouseReportInfo) responseInfo.result;
        activity.adapter.clear();
        // Because the adapter was cleared first, only the newest page's rows remain.
        activity.adapter.addAll(activity.attachUsers(info.getData()));
        activity.adapter.notifyDataSetChanged();
        return info.getTotal();
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
        SDWorkHouseReportInfo info = (SDWorkHouseReportInfo) responseInfo.result;
        activity.adapter.addAll(activity.attachUsers(info.getData()));
        activity.adapter.notifyDataSetChanged();
        return info.getTotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
        SDWorkHouseReportInfo info = (SDWorkHouseReportInfo) responseInfo.result;
        activity.adapter.clear();
        activity.adapter.addAll(activity.attachUsers(info.getData()));
        activity.adapter.notifyDataSetChanged();
        return info.getTotal();
    }

}
