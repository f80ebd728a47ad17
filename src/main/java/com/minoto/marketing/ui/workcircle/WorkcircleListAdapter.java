/*
 * Simple list adapter that shows each work circle's title in the row's tv_name view, with no
 * selection state.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Context;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDWorkCircleListEntity;

import java.util.List;

class WorkcircleListAdapter extends LayoutListAdapter<SDWorkCircleListEntity> {
	final WorkcircleListActivity activity;
	
	WorkcircleListAdapter(WorkcircleListActivity activity, Context context,
			List<SDWorkCircleListEntity> list, int layoutResId) {
		// LayoutListAdapter owns the list and inflates layoutResId for each row, then calls
		// convert to fill it.
		super(context, list, layoutResId);
		this.activity = activity;
	}

	@Override
	public void convert(CommonViewHolder holder, SDWorkCircleListEntity bean,
			int position) {
		TextView nameView = (TextView) holder.findView(R.id.tv_name);
		nameView.setText(bean.getWorkspaceTitle());
	}
}
