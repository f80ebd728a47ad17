/*
 * A Gson TypeToken that captures List of Performance, so a JSON array can be read into that list
 * type; the activity field is only stored.
 */
package com.minoto.marketing.ui.crm.sale;

import com.google.gson.reflect.TypeToken;
import com.minoto.marketing.bean.dao.Performance;

import java.util.List;

class PerformanceListTypeToken extends TypeToken<List<Performance>> {

	final SDPerformanceNumActivity activity;
	
	PerformanceListTypeToken(SDPerformanceNumActivity activity) {
		this.activity = activity;
	}
}
