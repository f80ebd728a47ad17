/*
 * Load callback for WorkcircleListActivity. It hands parsed list results to the activity and
 * reports fixed counts to LoadMoreHttpCallback. Failures reach the base class only while no
 * circles are loaded yet.
 */
package com.minoto.marketing.ui.workcircle;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDWorkcircleListInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class WorkcircleListCallback extends LoadMoreHttpCallback{
	final WorkcircleListActivity activity;
	
	WorkcircleListCallback(WorkcircleListActivity activity, Class clazz) {
		super(activity, clazz);
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		// When circles are already shown, failures are ignored and the current list stays visible.
		if (activity.circleList == null || activity.circleList.isEmpty()) {
			super.onFailure(arg0, arg1);
		}
	}

	@Override
	protected int getTotalCount(SDResponseInfo responseInfo) {
		SDWorkcircleListInfo info = (SDWorkcircleListInfo) responseInfo.result;
		// The first-load result is handed to onDataLoaded before returning. The fixed count of 1
		// does not depend on the response.
		activity.onDataLoaded(info);
		return 1;
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
		// No data is handled here for a refresh, and 0 is always returned.
		return 0;
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
		SDWorkcircleListInfo info = (SDWorkcircleListInfo) responseInfo.result;
		// Load-more results go to onRefreshLoaded, not to onDataLoaded.
		activity.onRefreshLoaded(info);
		return 1;
	}
}
