/*
 * Gson type token for a list of travel entities; as a subclass it keeps the generic element type
 * available at runtime.
 */
package com.minoto.marketing.ui.workcircle;

import com.google.gson.reflect.TypeToken;
import com.minoto.marketing.bean.dao.SDTravelEntity;

import java.util.List;

class TravelEntityListType extends TypeToken<List<SDTravelEntity>> {

	final ApprovalTravelActivity activity;

	TravelEntityListType(ApprovalTravelActivity activity) {
		this.activity = activity;
	}
}
