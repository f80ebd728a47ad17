/*
 * Handles the option menu of SDContractBackRecordAddActivity: option 0 deletes the record whose id
 * the activity was started with, and option 1 switches to edit by setting type to 1, relabelling
 * the button to save and enabling the fields for that type.
 */
package com.minoto.marketing.ui.crm.contract;

import android.view.View;
import android.widget.Button;

import com.minoto.marketing.R;
import com.minoto.marketing.view.dialog.OptionDialogListener;

/**
 * 回款记录菜单项点击监听
 */
class BackRecordMenuListener implements OptionDialogListener {

	final SDContractBackRecordAddActivity activity;

	final Button button;

	BackRecordMenuListener(SDContractBackRecordAddActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void clickCancelListener(View anchor) {

	}

	@Override
	public void onOptionClick(View view, View anchor, int position, long id) {
		switch (position) {
		case 0:
			activity.deleteRecord(activity.getIntent().getLongExtra("id", 0));
			break;
		case 1:
			button.setText(activity.getString(R.string.save));
			activity.type = 1;
			activity.setFieldsEnabled(activity.type);
			break;
		}
	}
}
