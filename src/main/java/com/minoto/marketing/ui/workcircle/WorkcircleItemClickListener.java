/*
 * Toggles a work circle's checkbox when its whole row is tapped and keeps initialCircleList in
 * line with it. Then the adapter refreshes.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.minoto.marketing.R;

class WorkcircleItemClickListener implements AdapterView.OnItemClickListener {
	final WorkcircleListActivity activity;
	
	WorkcircleItemClickListener(WorkcircleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CheckBox cb = (CheckBox) view.findViewById(R.id.cb);
		if (cb.isChecked()) {
			cb.setChecked(false);
			// Header rows shift positions, so the header count is subtracted; with one header, row
			// position 3 maps to circleList index 2.
			activity.initialCircleList.remove(activity.circleList.get(position - activity.listView.getHeaderViewsCount()));
		} else {
			cb.setChecked(true);
			activity.initialCircleList.add(activity.circleList.get(position - activity.listView.getHeaderViewsCount()));
		}
		// The refresh rebinds rows, and WorkcircleCheckAdapter then recomputes each box from the
		// selection.
		activity.circleAdapter.notifyDataSetChanged();
	}
}
