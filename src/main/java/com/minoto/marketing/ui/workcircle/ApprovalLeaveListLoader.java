/*
 * Paging callback for the leave list: each count hook casts the result to SDLeave, passes it to
 * loadLeaves on the activity and returns the server's total.
 */
package com.minoto.marketing.ui.workcircle;

import com.minoto.marketing.bean.receiver.SDLeave;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class ApprovalLeaveListLoader extends LoadMoreHttpCallback {
    final ApprovalLeaveActivity activity;
    ApprovalLeaveListLoader(ApprovalLeaveActivity activity,Class clazz){
        super(activity,clazz);
        this.activity = activity;
    }
    @Override
    protected int getTotalCount(SDResponseInfo result) {
        SDLeave leave = (SDLeave) result.result;
        activity.loadLeaves(leave);
        return leave.getTotal();
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo result) {
        SDLeave leave = (SDLeave) result.result;
        activity.loadLeaves(leave);
        return leave.getTotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo result) {
        // Only the load-more hook empties leaveAdapter first, so loadLeaves fills it from this
        // response alone; the null check skips clearing when no adapter exists yet.
        if (activity.leaveAdapter != null) {
            activity.leaveAdapter.clear();
        }
        SDLeave leave = (SDLeave) result.result;
        activity.loadLeaves(leave);
        activity.leaveAdapter.notifyDataSetChanged();
        return leave.getTotal();
    }
}
