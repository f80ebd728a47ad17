package com.minoto.marketing.ui.crm;

import com.minoto.marketing.view.dialog.DatePickerCallback;

/**
 * 收款时间 picker of the order form: writes the chosen day, e.g. 2024-3-5.
 */
class FinishTimeCallback implements DatePickerCallback {
	final SDOrderCreateActivity activity;

	FinishTimeCallback(SDOrderCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSelected(int year, int month, int day, String time) {
		// Month and day go in as passed, with no zero padding.
		activity.finishTimeText.setText(year + "-" + month + "-" + day);
	}

	@Override
	public void onCancel() {
	}
}
