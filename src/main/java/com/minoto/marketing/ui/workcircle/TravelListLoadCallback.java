/*
 * Passes travel list pages from the load-more base callback into the activity and returns the
 * server total for each of its three cases. Each case does nothing and returns 0 when the result
 * or its data is null.
 */
package com.minoto.marketing.ui.workcircle;

import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDTravelInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class TravelListLoadCallback extends LoadMoreHttpCallback {
	final ApprovalTravelActivity activity;

	TravelListLoadCallback(ApprovalTravelActivity activity, Class<?> targetClass) {
		super(activity, targetClass);
		this.activity = activity;
	}

	@Override
	protected int getTotalCount(SDResponseInfo info) {
		SDTravelInfo travelInfo = (SDTravelInfo) info.result;
		int total = 0;

		if (travelInfo != null && travelInfo.getData() != null) {
			// In this case the activity's list is refreshed without notifying the adapter.
			activity.refreshTravels(travelInfo);
			total = travelInfo.getTotal();
		}
		return total;
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo info) {
		int total = 0;
		SDTravelInfo travelInfo = (SDTravelInfo) info.result;
		if (travelInfo != null && travelInfo.getData() != null) {
			// This case appends the page and notifies the adapter with no null check, so the
			// adapter must already exist here.
			activity.appendTravels(travelInfo);

			activity.adapter.notifyDataSetChanged();

			total = travelInfo.getTotal();
		}
		return total;
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo info) {
		int total = 0;
		SDTravelInfo travelInfo = (SDTravelInfo) info.result;
		if (travelInfo != null && travelInfo.getData() != null) {
			activity.refreshTravels(travelInfo);

			// A pull to refresh may arrive before the adapter exists, hence the null check.
			if (activity.adapter != null)
				activity.adapter.notifyDataSetChanged();
			total = travelInfo.getTotal();
		}
		return total;
	}
}
