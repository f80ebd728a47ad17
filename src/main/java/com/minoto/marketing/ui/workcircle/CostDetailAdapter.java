/*
 * Binds one cost detail row: the goods name, the amount after a yuan sign, an optional remark,
 * and, only when the owning activity's canWrite flag is set, a delete control and an edit click on
 * the whole row.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Context;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.CostDetailEntity;

import java.util.List;

class CostDetailAdapter extends LayoutListAdapter<CostDetailEntity>{
	
	final ApplyCost2Actitivty activity;

	CostDetailAdapter(ApplyCost2Actitivty activity, Context context, List<CostDetailEntity> entities,
			int resourceId) {
		super(context, entities, resourceId);
		this.activity = activity;
	}

	@Override
	public void convert(CommonViewHolder holder, CostDetailEntity item, int position) {
		holder.setText(R.id.tv_name, item.getGoods());
		holder.setText(R.id.tv_money, "￥" + item.getMoney());
		// A remark equal to the empty string hides the remark view; otherwise it is filled and
		// made visible again, since the same holder may have hidden it for an earlier item.
		if (item.getRemark().equals("")) {
			holder.setVisibility(R.id.tv_remark, View.GONE);
		} else {
			holder.setText(R.id.tv_remark, item.getRemark());
			holder.setVisibility(R.id.tv_remark, View.VISIBLE);
		}
		if (activity.canWrite) {
			holder.setVisibility(R.id.tv_delete, View.VISIBLE);
			holder.setOnClickListener2(R.id.tv_delete, new RemoveItemClickListener(this,
					position));
			holder.setOnClickListener2(R.id.ll_main, new CostEditClickListener(this, item,
					position));
		} else {
			holder.setVisibility(R.id.tv_delete, View.GONE);
			holder.setVisibility(R.id.divi, View.GONE);
			// Both listeners are set to null so that a row previously bound in editable mode does
			// not keep its delete and edit handlers.
			holder.setOnClickListener2(R.id.tv_delete, null);
			holder.setOnClickListener2(R.id.ll_main, null);
		}
	}
}
