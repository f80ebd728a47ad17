/*
 * A long press on any row turns on delete mode in SetTaskApproveActivity, updates its footer and
 * redraws the list, so UserAvatarAdapter shows the delete icons.
 */
package com.minoto.marketing.ui.person;

import android.view.View;
import android.widget.AdapterView;

class TaskApproveLongClickListener implements AdapterView.OnItemLongClickListener {

	final SetTaskApproveActivity activity;
	
	TaskApproveLongClickListener(SetTaskApproveActivity atv) {
		activity = atv;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.inDeleteMode = true;
		activity.refreshFooter(activity.inDeleteMode);
		activity.adapter.notifyDataSetChanged();
		return false;
	}

}
