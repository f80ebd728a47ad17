/*
 * Supplies LoadMoreHttpCallback with total counts for the first, load-more and refresh responses
 * of the daily list. It updates the daily activity's rows as a side effect. A null result or null
 * data yields 0 and leaves the rows untouched.
 */
package com.minoto.marketing.ui.workcircle;

import com.minoto.marketing.bean.receiver.SDDailyInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class DailyListCallback extends LoadMoreHttpCallback {

    final DailyActivity activity;

    DailyListCallback(DailyActivity activity, Class resultClass) {
        super(activity, resultClass);
        this.activity = activity;
    }
    @Override
    protected int getTotalCount(SDResponseInfo responseInfo) {

        SDDailyInfo dailyInfo = (SDDailyInfo) responseInfo.result;
        int total_count ;
        if (dailyInfo != null && dailyInfo.getData() != null) {
            // The first page is merged through refreshDailyList without an explicit adapter
            // notification.
            activity.refreshDailyList(dailyInfo);
            total_count = dailyInfo.getTotal();
        } else {
            total_count = 0;
        }
        return total_count;
    }
    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
        SDDailyInfo dailyInfo ;
        dailyInfo = (SDDailyInfo) responseInfo.result;
        int total_count;
        if (dailyInfo != null && dailyInfo.getData() != null) {
            activity.refreshDailyList(dailyInfo);
            // Load-more merges through refreshDailyList and then notifies activity.adapter
            // directly, with no null check.
            activity.adapter.notifyDataSetChanged();
            total_count= dailyInfo.getTotal();
        } else {
            total_count=0;
        }
        return total_count;
    }
    @Override
    protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {

        SDDailyInfo dailyInfo ;
        dailyInfo = (SDDailyInfo) responseInfo.result;
        int total_count;
        if (dailyInfo != null && dailyInfo.getData() != null) {
            // A refresh goes through fillDailyList, unlike the other two paths.
            activity.fillDailyList(dailyInfo);
            // The adapter is null-checked here, so a refresh is handled even before the adapter
            // exists.
            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
            }
            total_count=dailyInfo.getTotal();
        } else {
            // A missing page keeps the rows already loaded.
            total_count=0;
        }
        return total_count;
    }
}
