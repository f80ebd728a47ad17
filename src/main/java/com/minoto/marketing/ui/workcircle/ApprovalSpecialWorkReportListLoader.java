/*
 * Paging callback for the special work report list: each count hook casts the result to
 * SDWorkReport, hands it to handleReport on the activity and returns its total.
 */
package com.minoto.marketing.ui.workcircle;

import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDWorkReport;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class ApprovalSpecialWorkReportListLoader extends LoadMoreHttpCallback {
    final ApprovalSpecialWorkReportActivity activity;
    ApprovalSpecialWorkReportListLoader(ApprovalSpecialWorkReportActivity activity, Class clazz){
        super(activity,clazz);
        this.activity = activity;
    }
    @Override
    protected int getTotalCount(SDResponseInfo result) {
        SDWorkReport workReport = (SDWorkReport) result.result;
        activity.handleReport(workReport);
        return workReport.getTotal();
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo result) {
        SDWorkReport workReport = (SDWorkReport) result.result;
        activity.handleReport(workReport);
        return workReport.getTotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo result) {
        // The load-more hook alone clears the adapter before handleReport runs and then notifies
        // the list, so the shown items come only from this response.
        activity.adapter.clear();
        SDWorkReport workReport = (SDWorkReport) result.result;
        activity.handleReport(workReport);
        activity.adapter.notifyDataSetChanged();
        return workReport.getTotal();
    }
}
