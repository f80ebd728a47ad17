/*
 * Feeds paged advice results into the list activity's adapter for the three load paths of
 * LoadMoreHttpCallback. Each path returns the total reported in the server result.
 */
package com.minoto.marketing.ui.person;

import com.minoto.marketing.bean.receiver.AdviceInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class AdviceListCallback extends LoadMoreHttpCallback {

    AdviceListCallback(AdviceListActivity adviceactivity, Class<AdviceInfo> class1) {
        super(adviceactivity, class1);
        activity = adviceactivity;
    }

    @Override
    protected int getTotalCount(SDResponseInfo sdresponseinfo) {
        AdviceInfo adviceinfo = (AdviceInfo) sdresponseinfo.getResult();
        // The first load replaces the adapter's rows with the page just received.
        activity.adapter.clear();
        activity.adapter.addAll(adviceinfo.getData());
        activity.adapter.notifyDataSetChanged();
        return adviceinfo.getTotal();
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo sdresponseinfo) {
        AdviceInfo adviceinfo = (AdviceInfo) sdresponseinfo.getResult();
        // The refresh path appends to the existing rows without clearing, so the earlier rows
        // stay.
        activity.adapter.addAll(adviceinfo.getData());
        activity.adapter.notifyDataSetChanged();
        return adviceinfo.getTotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo sdresponseinfo) {
        AdviceInfo adviceinfo = (AdviceInfo) sdresponseinfo.getResult();
        // The load-more path clears before adding, so the adapter holds only this newest page
        // afterwards.
        activity.adapter.clear();
        activity.adapter.addAll(adviceinfo.getData());
        activity.adapter.notifyDataSetChanged();
        return adviceinfo.getTotal();
    }

    final AdviceListActivity activity;
}
