/*
 * Feeds each page of the to-deal order response into OrderListFragment and works directly on its
 * orders, orderInfo and adapter fields. Each handler stores the parsed SDOrderInfo, replaces
 * orders with its data, fills in names through bindUserInfo, adds the rows through appendOrders
 * and returns the server's total. The handlers differ in whether the adapter is emptied and
 * rebuilt first.
 */
package com.minoto.marketing.ui.msg;

import com.minoto.marketing.bean.dao.SDOrderEntity;
import com.minoto.marketing.bean.receiver.SDOrderInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.BaseLoadMoreHttpCallback;

import java.util.ArrayList;

class OrderListCallback extends BaseLoadMoreHttpCallback {
	final OrderListFragment fragment;
	OrderListCallback(OrderListFragment fragment,Class clazz){
		super(fragment,clazz);
		this.fragment=fragment;
	}
	@SuppressWarnings("unchecked")
	@Override
	protected int getTotalCount(SDResponseInfo responseInfo) {
		// The old list is emptied before initAdapter so the new adapter starts with no rows.
		// appendOrders then adds the page, and it needs that adapter to exist.
		fragment.orders.clear();
		fragment.orderInfo = (SDOrderInfo) responseInfo.result;
		fragment.initAdapter();
		fragment.orders = fragment.orderInfo.getData();
		fragment.bindUserInfo();
		fragment.appendOrders(fragment.orders);
		return fragment.orderInfo.getTotal();

	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
			// The current adapter is kept, so this handler depends on one made by an earlier
			// getTotalCount or getTotalCountForLoadMore call.
			fragment.orderInfo = (SDOrderInfo) responseInfo.result;
			fragment.orders = fragment.orderInfo.getData();
			fragment.bindUserInfo();
			// 查看更多 appends to the existing adapter without clearing it.
			fragment.appendOrders(fragment.orders);
			return fragment.orderInfo.getTotal();
		}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
		// The pull-down refresh empties the adapter and starts a new one, so only this response's
		// orders are shown.
		fragment.adapter.clear();
		// The new adapter is given a fresh list object rather than the one the previous adapter
		// was built on.
		fragment.orders = new ArrayList<SDOrderEntity>();
		fragment.orderInfo = (SDOrderInfo) responseInfo.result;
		fragment.initAdapter();
		fragment.orders = fragment.orderInfo.getData();
		fragment.bindUserInfo();
		fragment.appendOrders(fragment.orders);
		return fragment.orderInfo.getTotal();

	}

}
