/*
 * Loads the share list of the person detail screen from SDShareInfo responses. Each page is kept
 * in shareCache and mapped through fillShareUsers into entries added to shareList. First load
 * rebuilds the adapter, refresh appends only non-empty pages, and load-more clears and rebuilds.
 * Each hook stores the total, with 0 made 1, in sharePage and returns it.
 */
package com.minoto.marketing.ui.person;

import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDShareInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class ShareListCallback extends LoadMoreHttpCallback{
    final SDPersonInfoDetailActivity activity;

    ShareListCallback(SDPersonInfoDetailActivity context, Class c) {
        super(context, c);
        activity = context;
    }

    @Override
    protected int getTotalCount(SDResponseInfo sdResponseInfo) {
        activity.initShareAdapter();
        SDShareInfo info = new SDShareInfo();
        // The fresh SDShareInfo is replaced at once by the cast, so the callback must be created
        // with SDShareInfo.class.
        info = (SDShareInfo)sdResponseInfo.result;
        activity.shareCache = info.getData();
        activity.shareList.addAll(activity.fillShareUsers(activity.shareCache));
        activity.shareAdapter.notifyDataSetChanged();
        int _total = info.getTotal();
        if (_total==0)
            _total=1;
        activity.sharePage = _total;
        return _total;
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo sdResponseInfo) {
        SDShareInfo info = new SDShareInfo();
        info = (SDShareInfo)sdResponseInfo.result;
        activity.shareCache = info.getData();
        // A null or empty page leaves shareList and the adapter untouched, but sharePage is still
        // updated below.
        if (activity.shareCache != null && !activity.shareCache.isEmpty() && activity.shareCache.size() > 0) {
            // The adapter is reset only when no shares are listed yet; otherwise the page is
            // appended.
            if (activity.shareList.size() == 0 &&!activity.shareCache.isEmpty()) {
                activity.initShareAdapter();
            }
            activity.shareList.addAll( activity.fillShareUsers(activity.shareCache));
            activity.shareAdapter.notifyDataSetChanged();

        }
        int _total = info.getTotal();
        if (_total==0)
            _total=1;
        activity.sharePage = _total;
        return _total;
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo sdResponseInfo) {
        // Clearing shareList before initShareAdapter leaves only this response's shares on screen.
        activity.shareList.clear();
        activity.initShareAdapter();
        SDShareInfo info = new SDShareInfo();
        info = (SDShareInfo)sdResponseInfo.result;
        activity.shareCache = info.getData();
        activity.shareList.addAll(activity.fillShareUsers(activity.shareCache));
        activity.shareAdapter.notifyDataSetChanged();
        int _total = info.getTotal();
        if (_total==0)
            _total=1;
        activity.sharePage = _total;
        return _total;

    }
}
