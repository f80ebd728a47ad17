/*
 * Feeds pages of back plans from a paged HTTP loader into SDContractDetails2Activity. Each
 * callback casts the response result to SDBackInfo and stores its data in activity.backPlans.
 * getTotalCount and getTotalCountForLoadMore then rebuild the current tab through setTabAdapter,
 * while getTotalCountForRefresh appends the page to backPlanAdapter. All three return the server
 * total with 0 raised to 1.
 */
package com.minoto.marketing.ui.crm.contract;

import com.lidroid.xutils.util.LogUtils;
import com.minoto.marketing.bean.receiver.SDBackInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

/**
 * 回款计划列表
 */
class BackPlanListLoader extends LoadMoreHttpCallback {

	final SDContractDetails2Activity activity;

	BackPlanListLoader(SDContractDetails2Activity activity, Class<SDBackInfo> clz) {
		super(activity, clz);
		this.activity = activity;
	}

	/**
	 * Shows at least 1 as the total so paging does not end on an empty result; data only appears
	 * through setTabAdapter.
	 */
	@Override
	protected int getTotalCount(SDResponseInfo respinfo) {
		LogUtils.e("回款计划firstLoad");

		SDBackInfo info = (SDBackInfo) respinfo.result;
		activity.backPlans = info.getData();
		activity.setTabAdapter(activity.currentTab);
		return info.getTotal() == 0 ? 1 : info.getTotal();
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo respinfo) {
		LogUtils.e("回款计划loadMore");

		SDBackInfo info = (SDBackInfo) respinfo.result;
		activity.backPlans = info.getData();
		// Appends onto the rows already in backPlanAdapter instead of rebuilding the tab, while
		// backPlans is left holding only this page.
		activity.backPlanAdapter.addAll(activity.backPlans);
		activity.backPlanAdapter.notifyDataSetChanged();
		return info.getTotal() == 0 ? 1 : info.getTotal();
	}

	/**
	 * Replaces backPlans and redraws through setTabAdapter.
	 */
	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo respinfo) {
		LogUtils.e("回款计划refresh");

		SDBackInfo info = (SDBackInfo) respinfo.result;
		activity.backPlans = info.getData();
		activity.setTabAdapter(activity.currentTab);
		return info.getTotal() == 0 ? 1 : info.getTotal();
	}
}
