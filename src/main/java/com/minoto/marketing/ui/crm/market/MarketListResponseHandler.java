package com.minoto.marketing.ui.crm.market;

import com.minoto.marketing.bean.receiver.SDMarket;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

/**
 * 市场活动分页回调：marketEntities 保存所有已加载的活动，displayedEntities 为列表显示的行
 */
class MarketListResponseHandler extends LoadMoreHttpCallback {
	final SDCrmMarketingListActivity activity;

	MarketListResponseHandler(SDCrmMarketingListActivity activity, Class<?> type) {
		super(activity, type);
		this.activity = activity;
	}

	@Override
	protected int getTotalCount(SDResponseInfo info) {
		SDMarket result = (SDMarket) info.result;
		// The first page replaces both lists together, so the shown rows start from the full
		// loaded set.
		activity.marketEntities.clear();
		activity.marketEntities.addAll(result.getdata());
		activity.displayedEntities.clear();
		activity.displayedEntities.addAll(result.getdata());
		activity.marketAdapter.notifyDataSetChanged();
		// Returns the server's total count, not the number of rows held.
		return result.gettotal();
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo info) {
		// 加载更多（requestType 1）：追加
		SDMarket result = (SDMarket) info.result;
		// Appends to both lists, so rows already loaded stay ahead of the new page.
		activity.marketEntities.addAll(result.getdata());
		activity.displayedEntities.addAll(result.getdata());
		activity.marketAdapter.notifyDataSetChanged();
		return result.gettotal();
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo info) {
		// 下拉刷新（requestType 2）：替换
		return getTotalCount(info);
	}
}
