/*
 * Feeds pages of share records into the share list of SDCrmCompetiorDetailActivity for
 * LoadMoreHttpCallback. Each of the three hooks casts the result to SDShareInfo, stores its data
 * in shareEntities, calls fillShareUserNames, appends the entries to shareAdapter and returns the
 * total it keeps in unusedCount.
 */
package com.minoto.marketing.ui.crm.competior;

import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDShareInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class ShareListCallback extends LoadMoreHttpCallback {
	final SDCrmCompetiorDetailActivity activity9;

	ShareListCallback(SDCrmCompetiorDetailActivity sdCrmCompetiorDetailAct, Class<?> clazz) {
		super(sdCrmCompetiorDetailAct, clazz);
		activity9 = sdCrmCompetiorDetailAct;
	}

	@SuppressWarnings("boxing")
	@Override
	protected int getTotalCount(SDResponseInfo responseInfo) {
		SDShareInfo info = new SDShareInfo();
		info = (SDShareInfo) responseInfo.result;
		activity9.setupShareAdapter();
		activity9.shareEntities = info.getData();
		// fillShareUserNames is called after shareEntities is assigned and before the entries
		// reach the adapter.
		activity9.fillShareUserNames();
		activity9.shareAdapter.addAll(activity9.shareEntities);
		activity9.shareAdapter.notifyDataSetChanged();
		activity9.unusedCount = info.getTotal();
		// Report at least one item
		if (activity9.unusedCount == 0) {
			// A server total of 0 becomes 1, while 5 stays 5; negative totals pass through
			// unchanged.
			activity9.unusedCount = 1;
		}
		return activity9.unusedCount;
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
		SDShareInfo info = new SDShareInfo();
		info = (SDShareInfo) responseInfo.result;
		// Unlike the first-load hook, refresh appends to the current adapter without calling
		// setupShareAdapter.
		activity9.shareEntities = info.getData();
		activity9.fillShareUserNames();
		activity9.shareAdapter.addAll(activity9.shareEntities);
		activity9.shareAdapter.notifyDataSetChanged();
		activity9.unusedCount = info.getTotal();
		if (activity9.unusedCount == 0) {
			activity9.unusedCount = 1;
		}
		return activity9.unusedCount;
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
		// This hook clears both shareAdapter and shareList before calling setupShareAdapter for
		// the new page.
		activity9.shareAdapter.clear();
		activity9.shareList.clear();
		SDShareInfo info = new SDShareInfo();
		info = (SDShareInfo) responseInfo.result;
		activity9.setupShareAdapter();
		activity9.shareEntities = info.getData();
		activity9.fillShareUserNames();
		activity9.shareAdapter.addAll(activity9.shareEntities);
		activity9.shareAdapter.notifyDataSetChanged();
		activity9.unusedCount = info.getTotal();
		if (activity9.unusedCount == 0) {
			activity9.unusedCount = 1;
		}
		return activity9.unusedCount;
	}
}
