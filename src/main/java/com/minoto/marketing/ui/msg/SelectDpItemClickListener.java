/*
 * Handles a department tap in SDSelectDpActivity. In single-pick mode the tapped
 * SDDepartmentEntity is returned as dp_data and the screen closes. Otherwise
 * SDSelectDpDetailActivity opens for that department with the current selection and the caller's
 * list extra, under request code 1007.
 */
package com.minoto.marketing.ui.msg;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class SelectDpItemClickListener implements AdapterView.OnItemClickListener {
	final SDSelectDpActivity activity;
	SelectDpItemClickListener	(SDSelectDpActivity activity){
		this.activity=activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (activity.selectedOne) {
			Intent intent = new Intent();
			// position indexes departments directly, so the list must have no header rows.
			intent.putExtra("dp_data", activity.departments.get(position));
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else {
			Intent intent = new Intent(activity,
					SDSelectDpDetailActivity.class);
			intent.putExtra("dpId", String.valueOf(activity.departments.get(position)
					.getDepartmentId()));
			intent.putExtra("init_select_contact",
					(Serializable) activity.selectedUsers);
			intent.putExtra("list", activity.getIntent()
					.getStringArrayExtra("list"));
			activity.startActivityForResult(intent, 1007);
		}
	}

}
