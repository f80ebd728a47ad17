/*
 * Click handler for one checkbox in the work circle picker. It adds its entity to the activity's
 * selection or removes it from the selection, to match the box.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;
import android.widget.CheckBox;

import com.minoto.marketing.bean.dao.SDWorkCircleListEntity;

class WorkcircleCheckListener implements View.OnClickListener{
	final WorkcircleCheckAdapter parentAdapter;
	final CheckBox box;
	final SDWorkCircleListEntity entity;
	
	WorkcircleCheckListener(WorkcircleCheckAdapter parentAdapter, CheckBox box, SDWorkCircleListEntity entity) {
		this.parentAdapter = parentAdapter;
		this.box = box;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		// When onClick runs, the checkbox has already toggled itself, so isChecked() is the new
		// state.
		if (box.isChecked()) {
			box.setChecked(true);
			// add does not check for an existing entry, so the same entity can appear twice in the
			// selection.
			parentAdapter.activity.initialCircleList.add(entity);
		} else {
			box.setChecked(false);
			parentAdapter.activity.initialCircleList.remove(entity);
		}
	}
}
