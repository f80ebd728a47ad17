/*
 * Routes each performance list reply to SDPerformanceNumActivity according to its load mode, then
 * returns the server's total to LoadMoreHttpCallback.
 */
package com.minoto.marketing.ui.crm.sale;

import com.minoto.marketing.bean.receiver.PerformanceInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class PerformanceNumHandler extends LoadMoreHttpCallback {

	final SDPerformanceNumActivity activity;

	PerformanceNumHandler(SDPerformanceNumActivity context, Class<?> clazz) {
		super(context, clazz);
		this.activity = context;
	}

	@Override
	protected int getTotalCount(SDResponseInfo result) {
		PerformanceInfo info = (PerformanceInfo) result.result;
		activity.replacePerformances(info.getData());
		// Only the initial load rebuilds the list adapter, and it does so after the rows are
		// replaced.
		activity.initListAdapter();
		return info.getTotal();
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo result) {
		PerformanceInfo info = (PerformanceInfo) result.result;
		// As wired here, refresh appends rows while load-more replaces them.
		activity.appendPerformances(info.getData());
		return info.getTotal();
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo result) {
		PerformanceInfo info = (PerformanceInfo) result.result;
		activity.replacePerformances(info.getData());
		return info.getTotal();
	}

}
