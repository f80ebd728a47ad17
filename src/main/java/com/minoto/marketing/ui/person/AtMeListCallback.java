/*
 * Turns each response of the person detail screen's sent-work list request into list rows, writing
 * into the activity's workList, sendWorkAdapter, workAdapter and sendWorkPage fields.
 * LoadMoreHttpCallback calls one of three hooks depending on the kind of request. The first-load
 * and load-more hooks empty workList and rebuild the adapters before adding rows. The refresh hook
 * appends to the rows already shown. Each hook stores the response total in sendWorkPage and
 * returns it, with a total of 0 raised to 1.
 */
package com.minoto.marketing.ui.person;

import com.google.gson.JsonArray;
import com.minoto.marketing.bean.receiver.SDAtMeInWork;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class AtMeListCallback extends LoadMoreHttpCallback {
    final SDPersonInfoDetailActivity activity;

    AtMeListCallback(SDPersonInfoDetailActivity context, Class c) {
        super(context, c);
        this.activity = context;
    }

    @Override
    protected int getTotalCount(SDResponseInfo sdResponseInfo) {
        // Emptying workList and calling initAdapters first means the screen shows only this
        // response's rows. The result is cast to SDAtMeInWork, so the callback must be created
        // with that class or the cast throws.
        activity.workList.clear();
        activity.initAdapters();
        SDAtMeInWork info = (SDAtMeInWork) sdResponseInfo.result;
        JsonArray array = info.getdata();

        // parseList maps the raw JSON array to entries that are added to sendWorkAdapter; the
        // change is then signalled through workAdapter.
        activity.sendWorkAdapter.addAll(activity.sendWorkAdapter.parseList(array));
        activity.workAdapter.notifyDataSetChanged();
        int _toatl = info.gettotal();
        // A total of 0 becomes 1, so an empty response still reports 1; a total of 7 passes
        // through unchanged.
        if (_toatl == 0)
            _toatl = 1;
        activity.sendWorkPage = _toatl;
        return _toatl;
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo sdResponseInfo) {
        // Nothing is cleared here, so this page is added after the rows already listed.
        SDAtMeInWork info = (SDAtMeInWork) sdResponseInfo.result;
        JsonArray array = info.getdata();
        activity.sendWorkAdapter.addAll(activity.sendWorkAdapter.parseList(array));
        activity.workAdapter.notifyDataSetChanged();
        int _total = info.gettotal();
        if (_total == 0)
            _total = 1;
        activity.sendWorkPage = _total;
        return _total;
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo sdResponseInfo) {
        // Same steps as the first load: the list is emptied and the adapters rebuilt before this
        // page is added.
        activity.workList.clear();
        activity.initAdapters();
        SDAtMeInWork info = (SDAtMeInWork) sdResponseInfo.result;
        JsonArray array = info.getdata();

        activity.sendWorkAdapter.addAll(activity.sendWorkAdapter.parseList(array));
        activity.workAdapter.notifyDataSetChanged();
        int _toatl = info.gettotal();
        if (_toatl == 0)
            _toatl = 1;
        activity.sendWorkPage = _toatl;
        return _toatl;

    }
}
