/*
 * Fills the @-me list of the person detail screen from SDAtMeInWork responses, sharing atMeList,
 * atMeAdapter and atMePage with the activity. The first load rebuilds the adapter through
 * initAtMeAdapter before adding. Refresh appends and rebuilds only when the list is empty.
 * Load-more clears atMeList and rebuilds. Each hook stores the total in atMePage and returns it,
 * with 0 turned into 1.
 */
package com.minoto.marketing.ui.person;

import com.google.gson.JsonArray;
import com.minoto.marketing.bean.receiver.SDAtMeInWork;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class AtMeWorkListCallback extends LoadMoreHttpCallback {
    final SDPersonInfoDetailActivity activity;

    AtMeWorkListCallback(SDPersonInfoDetailActivity context, Class c) {
        super(context, c);
        activity = context;
    }

    @Override
    protected int getTotalCount(SDResponseInfo sdResponseInfo) {
        activity.initAtMeAdapter();
        SDAtMeInWork infoAtMe = (SDAtMeInWork) sdResponseInfo.result;
        JsonArray array = infoAtMe.getdata();
        activity.atMeAdapter.addAll(activity.atMeAdapter.parseList(array));
        activity.atMeAdapter.notifyDataSetChanged();
        int _total = infoAtMe.gettotal();
        // An empty result reports 1 rather than 0; a total of 12 is returned as 12.
        if (_total == 0)
            _total = 1;
        activity.atMePage = _total;

        return _total;
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo sdResponseInfo) {
        SDAtMeInWork infoAtMe = (SDAtMeInWork) sdResponseInfo.result;
        JsonArray array = infoAtMe.getdata();
        // The adapter is rebuilt only when nothing is listed yet and a data array arrived; a null
        // array skips the rebuild.
        if (activity.atMeList.size() == 0 && array != null) {
            activity.initAtMeAdapter();
        }
        activity.atMeAdapter.addAll(activity.atMeAdapter.parseList(array));
        activity.atMeAdapter.notifyDataSetChanged();
        int _total = infoAtMe.gettotal();
        if (_total == 0)
            _total = 1;
        activity.atMePage = _total;
        return _total;
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo sdResponseInfo) {
        // Clearing atMeList before initAtMeAdapter leaves only this response's rows in the list.
        activity.atMeList.clear();
        activity.initAtMeAdapter();
        SDAtMeInWork infoAtMe = (SDAtMeInWork) sdResponseInfo.result;
        JsonArray array = infoAtMe.getdata();
        activity.atMeAdapter.addAll(activity.atMeAdapter.parseList(array));
        activity.atMeAdapter.notifyDataSetChanged();
        int _total = infoAtMe.gettotal();
        if (_total == 0)
            _total = 1;
        activity.atMePage = _total;

        return _total;
    }
}
