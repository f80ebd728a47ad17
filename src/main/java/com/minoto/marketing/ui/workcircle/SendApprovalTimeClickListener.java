/*
 * Opens SDCommSelectedActivity for a result. It passes a fixed title, the activity's
 * departmentName as the preselected value and departmentNames as the choices.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.ui.SDCommSelectedActivity;

class SendApprovalTimeClickListener implements View.OnClickListener {

    final SendNormalApprovalActivity activity;

    SendApprovalTimeClickListener(SendNormalApprovalActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	Intent intent = new Intent();
	intent.setClass(activity, SDCommSelectedActivity.class);
	intent.putExtra("title", "申请时间");
	intent.putExtra("selected_date", activity.departmentName);
	intent.putStringArrayListExtra("init_data", activity.departmentNames);
	// The activity's result handler must match request code 2004 to read the selection.
	activity.startActivityForResult(intent, 2004);
    }
}
