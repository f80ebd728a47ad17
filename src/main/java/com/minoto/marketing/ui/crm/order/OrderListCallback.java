/*
 * Loads trade/list replies into OrderActivity for the three load modes of LoadMoreHttpCallback.
 * Each mode returns the server's total so the base class can decide on paging. A missing result or
 * data list returns 0 and leaves the list unchanged.
 */
package com.minoto.marketing.ui.crm.order;

import com.minoto.marketing.adapter.CrmOrderAdapter;
import com.minoto.marketing.bean.receiver.SDCrmOrderInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class OrderListCallback extends LoadMoreHttpCallback {
	final OrderActivity activity;

	OrderListCallback(OrderActivity activity, Class cls) {
		super(activity, cls);
		this.activity = activity;
	}

	@Override
	protected int getTotalCount(SDResponseInfo resp) {
		SDCrmOrderInfo orderInfo = (SDCrmOrderInfo) resp.result;
		int totalCount = 0;
		if (orderInfo != null && orderInfo.getData() != null) {
			// This mode replaces the list, then creates a new CrmOrderAdapter over orderList and
			// sets it on the list view.
			this.activity.replaceOrders(orderInfo);
			this.activity.adapter = new CrmOrderAdapter(this.activity, this.activity.orderList);
			this.activity.listView.setAdapter(this.activity.adapter);
			totalCount = orderInfo.getTotal();
		}
		return totalCount;
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo resp) {
		SDCrmOrderInfo orderInfo = (SDCrmOrderInfo) resp.result;
		int totalCount = 0;
		if (orderInfo != null && orderInfo.getData() != null) {
			// This mode appends the page to orderList instead of replacing it.
			this.activity.appendOrders(orderInfo);
			this.activity.adapter.notifyDataSetChanged();
			totalCount = orderInfo.getTotal();
		}
		return totalCount;
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo resp) {
		SDCrmOrderInfo orderInfo = (SDCrmOrderInfo) resp.result;
		int totalCount = 0;
		if (orderInfo != null && orderInfo.getData() != null) {
			// Replaces the list without creating an adapter. replaceOrders notifies the existing
			// adapter, if there is one.
			this.activity.replaceOrders(orderInfo);
			totalCount = orderInfo.getTotal();
		}
		return totalCount;
	}
}
