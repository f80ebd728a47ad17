/*
 * Carries the generic type List<SDCrmOrderEntity> through Gson's TypeToken for the order search.
 * The held activity is only stored.
 */
package com.minoto.marketing.ui.crm.order;

import com.google.gson.reflect.TypeToken;
import com.minoto.marketing.bean.dao.SDCrmOrderEntity;

import java.util.List;

class OrderListTypeToken extends TypeToken<List<SDCrmOrderEntity>> {
	final OrderActivity activity;

	OrderListTypeToken(OrderActivity activity) {
		super();
		this.activity = activity;
	}
}
