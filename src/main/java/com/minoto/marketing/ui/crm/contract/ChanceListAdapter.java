/*
 * Shows each chance's name with a checkbox that is ticked only for the entity held in
 * activity.selectedChance.
 */
package com.minoto.marketing.ui.crm.contract;

import android.content.Context;
import android.widget.CheckBox;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDChanceEntity;

import java.util.List;

/**
 * 商机列表 adapter
 */
class ChanceListAdapter extends LayoutListAdapter<SDChanceEntity> {

	ChanceListAdapter(SDContractChanceListActivity activity, Context context, List<SDChanceEntity> datas, int layoutId) {
		super(context, datas, layoutId);
		this.activity = activity;
	}

	private final SDContractChanceListActivity activity;

	@Override
	public void convert(CommonViewHolder th, SDChanceEntity data, int position) {
		th.setText(R.id.tv_name, data.getName());

		final CheckBox cb = (CheckBox) th.findView(R.id.cb);
		// Compares by reference, so only the very object stored by the click listener is ticked;
		// an equal copy from a reloaded page stays unticked.
		if (data == activity.selectedChance) {
			cb.setChecked(true);
		} else {
			cb.setChecked(false);
		}
	}
}
