package com.minoto.marketing.ui.crm.purchase;

import com.minoto.marketing.bean.receiver.PurchaseInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

/**
 * 采购订单分页回调：首页和下拉刷新替换列表，加载更多追加
 */
class PurchaseListResponseHandler extends LoadMoreHttpCallback {
	final SDPurchaseOrderListActivity activity;

	PurchaseListResponseHandler(SDPurchaseOrderListActivity activity, Class<?> type) {
		super(activity, type);
		this.activity = activity;
	}

	@Override
	protected int getTotalCount(SDResponseInfo info) {
		// The first page replaces the list.
		PurchaseInfo result = (PurchaseInfo) info.result;
		activity.purchaseItems.clear();
		activity.purchaseItems.addAll(result.getData());
		activity.purchaseAdapter.notifyDataSetChanged();
		return result.getTotal();
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo info) {
		// 加载更多（requestType 1）：追加
		PurchaseInfo result = (PurchaseInfo) info.result;
		// Appends the next page after the rows already loaded.
		activity.purchaseItems.addAll(result.getData());
		activity.purchaseAdapter.notifyDataSetChanged();
		return result.getTotal();
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo info) {
		// 下拉刷新（requestType 2）：替换
		return getTotalCount(info);
	}
}
