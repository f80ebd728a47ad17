/*
 * Supplies the three response hooks of BaseLoadMoreHttpCallback for the daily report list. Each
 * hook casts the result to SDDailyInfo, stores it on the fragment, attaches users and names to the
 * reports, adds them to the adapter and returns the server's total. getTotalCount builds a new
 * adapter first, the refresh hook appends to the current one, and the load-more hook clears the
 * adapter and the list before it builds a new adapter.
 */
package com.minoto.marketing.ui.msg;

import com.minoto.marketing.bean.receiver.SDDailyInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.BaseLoadMoreHttpCallback;

class DailyReportCallback extends BaseLoadMoreHttpCallback {

	DailyReportCallback(DailyReportListFragment fragment, Class cls) {
		super(fragment, cls);
		fragment8 = fragment;
	}

	final DailyReportListFragment fragment8;

	@Override
	protected int getTotalCount(SDResponseInfo responseInfo) {
		fragment8.dailyInfo = (SDDailyInfo) (responseInfo).result;
		fragment8.initAdapter();
		// dailyList must be reassigned before fillNames runs, because fillNames reads the field
		// and not a parameter.
		fragment8.dailyList = fragment8.fillUserEntities(fragment8.dailyInfo.getData());
		fragment8.fillNames();
		fragment8.showDailies(fragment8.dailyList);
		return fragment8.dailyInfo.getTotal();
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
		fragment8.dailyInfo = (SDDailyInfo) (responseInfo).result;
		fragment8.dailyList = fragment8.fillUserEntities(fragment8.dailyInfo.getData());
		fragment8.fillNames();
		fragment8.showDailies(fragment8.dailyList);
		return fragment8.dailyInfo.getTotal();
	
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
		fragment8.adapter.clear();
		fragment8.dailyList.clear();
		fragment8.dailyInfo = (SDDailyInfo) (responseInfo).result;
		fragment8.initAdapter();
		fragment8.dailyList = fragment8.fillUserEntities(fragment8.dailyInfo.getData());
		fragment8.fillNames();
		fragment8.showDailies(fragment8.dailyList);
		return fragment8.dailyInfo.getTotal();
	}

}
