/*
 * Fills the received-likes list of PraiseMeFragment. The first load creates the adapter through
 * the activity's createAdapter and puts it on the list view. Refresh and load-more pass the
 * existing adapter and the response to appendPraiseData and refreshPraiseData and return what
 * those give back. Unlike the person screen callbacks, a total of 0 is returned as it is.
 */
package com.minoto.marketing.ui.person;

import com.minoto.marketing.bean.receiver.PraiseMeAndMePraiseInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.BaseLoadMoreHttpCallback;

class PraiseMeListCallback extends BaseLoadMoreHttpCallback{
    final PraiseMeFragment fragment;

    PraiseMeListCallback(PraiseMeFragment fragment, Class c) {
        super(fragment,c);
        this.fragment = fragment;
    }

    @Override
    protected int getTotalCount(SDResponseInfo responseInfo) {
        PraiseMeAndMePraiseInfo info = (PraiseMeAndMePraiseInfo) responseInfo.result;
        // The adapter is stored in the fragment so that the later refresh and load-more responses
        // can add to it.
        fragment.praiseAdapter = fragment.activity.createAdapter(info.getData(), true);
        fragment.listView.setAdapter(fragment.praiseAdapter);
        return info.getTotal();
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
        PraiseMeAndMePraiseInfo info = (PraiseMeAndMePraiseInfo) responseInfo.result;
        // This relies on praiseAdapter having already been created by getTotalCount.
        return fragment.activity.appendPraiseData(fragment.praiseAdapter, info);
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
        PraiseMeAndMePraiseInfo info = (PraiseMeAndMePraiseInfo) responseInfo.result;
        return fragment.activity.refreshPraiseData(fragment.praiseAdapter, info);
    }
}
