/*
 * Binds rows of the work circle picker. Each row shows the circle's title and a checkbox that
 * reflects and edits WorkcircleListActivity's initialCircleList.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDWorkCircleListEntity;

import java.util.List;

class WorkcircleCheckAdapter extends LayoutListAdapter<SDWorkCircleListEntity> {
	final WorkcircleListActivity activity;
	
	WorkcircleCheckAdapter(WorkcircleListActivity activity, Context context,
			List<SDWorkCircleListEntity> list, int layoutResId) {
		super(context, list, layoutResId);
		this.activity = activity;
	}

	@Override
	public void convert(CommonViewHolder holder, SDWorkCircleListEntity bean,
			int position) {
		TextView nameView = (TextView) holder.findView(R.id.tv_name);
		CheckBox cb = (CheckBox) holder.findView(R.id.cb);
		// The checked state is rebuilt from the shared selection on every bind, because recycled
		// rows would otherwise keep an old state. Membership uses the entity's equals.
		if (activity.initialCircleList.contains(bean)) {
			cb.setChecked(true);
		} else {
			cb.setChecked(false);
		}
		nameView.setText(bean.getWorkspaceTitle());
		// A new listener is attached on each bind, so a recycled checkbox always edits the entry
		// it currently shows.
		cb.setOnClickListener(new WorkcircleCheckListener(this, cb, bean));
	}
}
