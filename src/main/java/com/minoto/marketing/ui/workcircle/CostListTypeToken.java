/*
 * Captures the generic type List<SDCostEntity> so getType() can hand Gson the full list type for
 * parsing search results.
 */
package com.minoto.marketing.ui.workcircle;

import com.google.gson.reflect.TypeToken;
import com.minoto.marketing.bean.dao.SDCostEntity;

import java.util.List;

class CostListTypeToken extends TypeToken<List<SDCostEntity>>{
	final ApprovalCostItemClickListener outer;
	
	CostListTypeToken(ApprovalCostItemClickListener outer) {
		this.outer = outer;
	}
	
}
