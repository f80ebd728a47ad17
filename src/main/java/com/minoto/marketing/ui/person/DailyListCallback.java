/*
 * Loads the daily-report list of the person detail screen from SDDailyInfo responses. Each page is
 * kept raw in dailyCache and mapped through fillDailyUsers into entries appended to dailyList.
 * First load rebuilds the adapter, refresh appends, and load-more clears dailyList and rebuilds.
 * Each hook stores the total, with 0 made 1, in dailyPage and returns it.
 */
package com.minoto.marketing.ui.person;

import com.minoto.marketing.bean.receiver.SDDailyInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class DailyListCallback extends LoadMoreHttpCallback{
    final SDPersonInfoDetailActivity activity;

    DailyListCallback(SDPersonInfoDetailActivity context, Class c) {
        super(context, c);
        activity = context;
    }

    @Override
    protected int getTotalCount(SDResponseInfo sdResponseInfo) {
        activity.initDailyAdapter();
        SDDailyInfo info = new SDDailyInfo();
        // The fresh SDDailyInfo is replaced at once by the cast response; the callback must be
        // created with SDDailyInfo.class for this cast to succeed.
        info = (SDDailyInfo)sdResponseInfo.result;
        activity.dailyCache = info.getData();
        // fillDailyUsers turns the cached page into list entries, which are appended after
        // initDailyAdapter has reset the adapter.
        activity.dailyList.addAll(activity.fillDailyUsers(activity.dailyCache));
        activity.dailyAdapter.notifyDataSetChanged();
        int _total = info.getTotal();
        // An empty response reports 1, e.g. a total of 0 is returned as 1 while 4 stays 4.
        if (_total==0)
            _total=1;
        activity.dailyPage = _total;
        return _total;
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo sdResponseInfo) {
        SDDailyInfo dailyInfo = new SDDailyInfo();
        dailyInfo = (SDDailyInfo)sdResponseInfo.result;
        activity.dailyCache = dailyInfo.getData();
        // The adapter is reset only when dailyList is empty and the page has items, e.g. a first
        // refresh that brings 10 reports; otherwise the page is appended to the existing rows.
        if (activity.dailyList.size() == 0 && !activity.dailyCache.isEmpty()) {
            activity.initDailyAdapter();
        }
        activity.dailyList.addAll(activity.fillDailyUsers(activity.dailyCache));
        activity.dailyAdapter.notifyDataSetChanged();
        int _total = dailyInfo.getTotal();
        if (_total==0)
            _total=1;
        activity.dailyPage = _total;
        return  _total;
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo sdResponseInfo) {
        // Emptying dailyList before the rebuild means only this response's reports are shown.
        activity.dailyList.clear();
        activity.initDailyAdapter();
        SDDailyInfo info = new SDDailyInfo();
        info = (SDDailyInfo)sdResponseInfo.result;
        activity.dailyCache = info.getData();
        activity.dailyList.addAll(activity.fillDailyUsers( activity.dailyCache));
        activity.dailyAdapter.notifyDataSetChanged();
        int _total = info.getTotal();
        if (_total==0)
            _total=1;
        activity.dailyPage = _total;

        return _total;
    }
}
