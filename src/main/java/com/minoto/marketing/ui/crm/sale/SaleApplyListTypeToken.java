/*
 * A Gson TypeToken that captures List of SaleApply, used through getType() by the list search; the
 * stored listener plays no part in the type.
 */
package com.minoto.marketing.ui.crm.sale;

import com.google.gson.reflect.TypeToken;
import com.minoto.marketing.bean.dao.SaleApply;

import java.util.List;

class SaleApplyListTypeToken extends TypeToken<List<SaleApply>> {

	final SaleApplyListOptionListener listener;
	
	SaleApplyListTypeToken(SaleApplyListOptionListener listener) {
		this.listener = listener;
	}
}
