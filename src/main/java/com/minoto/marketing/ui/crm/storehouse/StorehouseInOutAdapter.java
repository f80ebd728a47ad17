/*
 * List adapter over SDMarketResearchEntity rows, which are inflated from the given layout id, and
 * it keeps the owning in/out list activity. convert binds no data, so each row shows its layout as
 * inflated.
 */
package com.minoto.marketing.ui.crm.storehouse;

import android.content.Context;

import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDMarketResearchEntity;

import java.util.List;

class StorehouseInOutAdapter extends LayoutListAdapter<SDMarketResearchEntity> {

	final SDCrmStorehouseInAndOutApplayListActiviity activity;

	StorehouseInOutAdapter(SDCrmStorehouseInAndOutApplayListActiviity activity, Context context, List<SDMarketResearchEntity> dataSet, int layoutId) {
		super(context, dataSet, layoutId);
		this.activity = activity;
	}

	@Override
	public void convert(CommonViewHolder holder, SDMarketResearchEntity item, int position) {
	}

}
