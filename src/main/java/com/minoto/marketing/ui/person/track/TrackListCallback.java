/*
 * Receives each page of track records for the list fragment, pushes them into that fragment's
 * adapter, and returns the reply's total for the paging base class. Each hook casts the response
 * result to SDTrackInfo, so the callback must be built with that class, as TrackListFragment does.
 */
package com.minoto.marketing.ui.person.track;

import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDTrackInfo;
import com.minoto.marketing.ui.base.BaseLoadMoreHttpCallback;

class TrackListCallback extends BaseLoadMoreHttpCallback {

    final TrackListFragment fragment;

    TrackListCallback(TrackListFragment mf, Class cls){
        super(mf, cls);
        fragment = mf;
    }

    @Override
    protected int getTotalCount(SDResponseInfo sdResponseInfo) {
        SDTrackInfo trackInfo = (SDTrackInfo) sdResponseInfo.getResult();
        fragment.adapter.clear();
        fragment.adapter.addAll(trackInfo.getData());
        fragment.adapter.notifyDataSetChanged();

        return trackInfo.getTotal();
    }

    /**
     * Unlike the other two hooks, this one keeps the adapter's current items and appends the new
     * page after them.
     */
    @Override
    protected int getTotalCountForRefresh(
            SDResponseInfo responseInfo) {
        SDTrackInfo trackInfo = (SDTrackInfo) responseInfo.getResult();
        fragment.adapter.addAll(trackInfo.getData());
        fragment.adapter.notifyDataSetChanged();
        return trackInfo.getTotal();

    }

    @Override
    protected int getTotalCountForLoadMore(
            SDResponseInfo responseInfo) {
        SDTrackInfo trackInfo = (SDTrackInfo) responseInfo.getResult();
        fragment.adapter.clear();
        fragment.adapter.addAll(trackInfo.getData());
        fragment.adapter.notifyDataSetChanged();
        return trackInfo.getTotal();

    }

}
