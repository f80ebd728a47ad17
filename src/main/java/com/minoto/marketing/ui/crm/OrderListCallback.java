package com.minoto.marketing.ui.crm;

import com.minoto.marketing.adapter.CrmOrderAdapter;
import com.minoto.marketing.bean.receiver.SDCrmOrderInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

/**
 * Pages the orders into the order list. The first load sets up the adapter over the orders; a
 * further page is appended, a pull refresh replaces the rows.
 */
class OrderListCallback extends LoadMoreHttpCallback {
	final SDOrderActivity activity;

	OrderListCallback(SDOrderActivity activity, Class<SDCrmOrderInfo> cls) {
		super(activity, cls);
		this.activity = activity;
	}

	@Override
	protected int getTotalCount(SDResponseInfo resp) {
		SDCrmOrderInfo orderInfo = (SDCrmOrderInfo) resp.result;
		activity.refreshOrders(orderInfo);
		// A new adapter is built on every first load over activity.orders. The other two hooks
		// call notifyDataSetChanged on it, so this must have run first.
		activity.orderAdapter = new CrmOrderAdapter(activity, activity.orders);
		activity.listView.setAdapter(activity.orderAdapter);
		return orderInfo.getTotal();
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo resp) {
		SDCrmOrderInfo orderInfo = (SDCrmOrderInfo) resp.result;
		// This hook appends the next page to the rows already shown.
		activity.appendOrders(orderInfo);
		activity.orderAdapter.notifyDataSetChanged();
		return orderInfo.getTotal();
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo resp) {
		SDCrmOrderInfo orderInfo = (SDCrmOrderInfo) resp.result;
		// This hook replaces the rows but keeps the existing adapter.
		activity.refreshOrders(orderInfo);
		activity.orderAdapter.notifyDataSetChanged();
		return orderInfo.getTotal();
	}
}
