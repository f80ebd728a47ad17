/*
 * Routes each work report page to the activity's handleReport and returns the report's total count
 * to the load-more base class.
 */
package com.minoto.marketing.ui.workcircle;

import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDWorkReport;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class WorkReportListLoadCallback extends LoadMoreHttpCallback {

	final ApprovalWorkReportActivity activity;

	WorkReportListLoadCallback(ApprovalWorkReportActivity activity, Class<?> targetClass) {
		super(activity, targetClass);
		this.activity = activity;
	}

	@Override
	protected int getTotalCount(SDResponseInfo info) {
		SDWorkReport report = (SDWorkReport) info.result;
		activity.handleReport(report);
		return report.getTotal();
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo info) {
		SDWorkReport report = (SDWorkReport) info.result;
		activity.handleReport(report);
		return report.getTotal();
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo info) {
		// This case clears the adapter before handling the page and notifies it afterwards, so the
		// list shows only this page; the other two cases neither clear nor notify here.
		activity.adapter.clear();

		SDWorkReport report = (SDWorkReport) info.result;
		activity.handleReport(report);
		activity.adapter.notifyDataSetChanged();

		return report.getTotal();
	}
}
