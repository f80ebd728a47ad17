/*
 * Fills the document screen's adapter from paged file results on first load, refresh and
 * load-more. A null data list leaves the rows untouched.
 */
package com.minoto.marketing.ui.person;

import com.minoto.marketing.bean.receiver.AllmyInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class DocumentListCallback extends LoadMoreHttpCallback {

    DocumentListCallback(Document2Activity activity1, Class<AllmyInfo> class1) {
        super(activity1, class1);
        activity = activity1;
    }

    @Override
    protected int getTotalCount(SDResponseInfo sdresponseinfo) {
        AllmyInfo allmyinfo = (AllmyInfo) sdresponseinfo.result;
        if (allmyinfo.getData() != null) {
            activity.adapter.clear();
            activity.adapter.addAll(allmyinfo.getData());
            activity.adapter.notifyDataSetChanged();
        }
        // When data is null or empty the total is reported as 0, even if the server sent a larger
        // total; with 5 rows and a total of 40 it returns 40.
        if (allmyinfo.getData() != null && allmyinfo.getData().size() > 0)
            return allmyinfo.getTotal();
        else
            return 0;
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo sdresponseinfo) {
        AllmyInfo allmyinfo = (AllmyInfo) sdresponseinfo.result;
        if (allmyinfo.getData() != null) {
            // Refresh appends this page to the current rows.
            activity.adapter.addAll(allmyinfo.getData());
            activity.adapter.notifyDataSetChanged();
        }
        // Unlike the other two paths, refresh returns the server total even when the page is null
        // or empty.
        return allmyinfo.getTotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo sdresponseinfo) {
        AllmyInfo allmyinfo = (AllmyInfo) sdresponseinfo.result;
        if (allmyinfo.getData() != null) {
            // Load-more replaces the rows with this page.
            activity.adapter.clear();
            activity.adapter.addAll(allmyinfo.getData());
            activity.adapter.notifyDataSetChanged();
        }
        if (allmyinfo.getData() != null && allmyinfo.getData().size() > 0)
            return allmyinfo.getTotal();
        else
            return 0;
    }

    final Document2Activity activity;
}
