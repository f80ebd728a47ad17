/*
 * Load-more callback for the in/out list. Each total-count hook calls the activity's onPrepare and
 * reports a total of 1, and the load-more hook clears the data list first.
 */
package com.minoto.marketing.ui.crm.storehouse;

import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class StorehouseInOutResponseHandler  extends LoadMoreHttpCallback{

	final SDCrmStorehouseInAndOutApplayListActiviity activity42;

	StorehouseInOutResponseHandler(SDCrmStorehouseInAndOutApplayListActiviity activity42) {
		super(activity42);
		this.activity42 = activity42;
	}

	@Override
	protected int getTotalCount(SDResponseInfo responseInfo) {
		activity42.onPrepare();
		return 1;
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
		activity42.onPrepare();
		return 1;
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
		// The list is emptied before onPrepare, so load-more replaces the rows instead of
		// appending to them.
		activity42.dataList.clear();
		activity42.onPrepare();
		return 1;
	}
}
