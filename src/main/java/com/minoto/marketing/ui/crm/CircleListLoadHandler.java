/*
 * Maps each page of a circle list response onto the list activity. For the first load, a refresh
 * and a load-more, it casts the result to a circle info and hands its entries to a different
 * activity method. It then returns the server's total, which the base paging callback uses.
 */
package com.minoto.marketing.ui.crm;

import com.minoto.marketing.bean.receiver.CircleInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class CircleListLoadHandler extends LoadMoreHttpCallback {
    final CircleListActivity activity;

    CircleListLoadHandler(CircleListActivity activity, Class clazz) {
        super(activity, clazz);
        this.activity = activity;
    }

    @Override
    protected int getTotalCount(SDResponseInfo responseInfo) {
        // A null result or a null data list hands nothing to the activity and returns 0.
        int total = 0;
        CircleInfo info = (CircleInfo) responseInfo.result;
        if (info != null && info.getData() != null) {
            activity.showEntities(info.getData());
            // The server total is cast down to int before it is returned.
            total = (int) info.getTotal();
        }
        return total;
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo info) {
        int total = 0;
        CircleInfo cinfo = (CircleInfo) info.result;
        if (cinfo != null && cinfo.getData() != null) {
            activity.appendEntities(cinfo.getData());
            total = (int) cinfo.getTotal();
        }
        return total;
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
        int total = 0;
        CircleInfo info = (CircleInfo) responseInfo.result;
        if (info != null && info.getData() != null) {
            activity.refreshEntities(info.getData());
            total = (int) info.getTotal();
        }
        return total;
    }
}
