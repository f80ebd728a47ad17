/*
 * Loads pages of attendance sign records into the attendance activity's sign adapter for first
 * load, refresh and load-more. Any response whose attendance list is null is skipped. Each path
 * returns the server count, except that a count of 0 is reported as 1.
 */
package com.minoto.marketing.ui.person;

import com.minoto.marketing.bean.dao.SignEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SignInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

import java.util.List;

class AttendanceListCallback extends LoadMoreHttpCallback {

    AttendanceListCallback(AttendanceActivity activity, Class<SignInfo> class1) {
        super(activity, class1);
        this.activity = activity;
    }

    @Override
    protected int getTotalCount(SDResponseInfo sdresponseinfo) {
        SignInfo signinfo = (SignInfo) sdresponseinfo.getResult();
        List<SignEntity> list = signinfo.getAttendances();
        if (list != null) {
            activity.signAdapter.clear();
            activity.signAdapter.addAll(list);
            activity.signAdapter.notifyDataSetChanged();
        }
        // A zero count becomes 1, so an empty result with count 0 returns 1 to the base class,
        // while a count of 12 passes through unchanged.
        return signinfo.getCount() != 0 ? signinfo.getCount() : 1;
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo sdresponseinfo) {
        SignInfo signinfo = (SignInfo) sdresponseinfo.getResult();
        List<SignEntity> list = signinfo.getAttendances();
        // Like the first load, these methods skip a null list and keep the adapter's current rows.
        if (list != null) {
            // Refresh appends this page after the rows already shown.
            activity.signAdapter.addAll(list);
            activity.signAdapter.notifyDataSetChanged();
        }
        return signinfo.getCount() != 0 ? signinfo.getCount() : 1;
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo sdresponseinfo) {
        SignInfo signinfo = (SignInfo) sdresponseinfo.getResult();
        List<SignEntity> list = signinfo.getAttendances();
        if (list != null) {
            // Load-more clears first, so the adapter ends up holding only this page.
            activity.signAdapter.clear();
            activity.signAdapter.addAll(list);
            activity.signAdapter.notifyDataSetChanged();
        }
        return signinfo.getCount() != 0 ? signinfo.getCount() : 1;
    }

    final AttendanceActivity activity;
}
