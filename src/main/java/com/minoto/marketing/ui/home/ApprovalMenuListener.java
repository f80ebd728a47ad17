/*
 * Opens an approval screen for the option picked in the approval dialog. The option position
 * arrives as menuViewId, and cases 0 to 4 follow the dialog's label order: cost, leave, travel,
 * work report and special work report. Any other id leaves the intent null and starts nothing.
 */
package com.minoto.marketing.ui.home;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.ui.workcircle.ApprovalCostActivity;
import com.minoto.marketing.ui.workcircle.ApprovalLeaveActivity;
import com.minoto.marketing.ui.workcircle.ApprovalSpecialWorkReportActivity;
import com.minoto.marketing.ui.workcircle.ApprovalTravelActivity;
import com.minoto.marketing.ui.workcircle.ApprovalWorkReportActivity;
import com.minoto.marketing.view.dialog.OptionDialogListener;

class ApprovalMenuListener implements OptionDialogListener {

	final WorkcircleFragment fragment;

	ApprovalMenuListener(WorkcircleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onOptionClick(View view, View content, int menuViewId, long id) {
		Intent intent = null;
		// The activities are created from the fragment's host activity but started through the
		// fragment.
		switch (menuViewId) {
		case 0:
			intent = new Intent(fragment.getActivity(), ApprovalCostActivity.class);
			break;
		case 1:
			intent = new Intent(fragment.getActivity(), ApprovalLeaveActivity.class);
			break;
		case 2:
			intent = new Intent(fragment.getActivity(), ApprovalTravelActivity.class);
			break;
		case 3:
			intent = new Intent(fragment.getActivity(), ApprovalWorkReportActivity.class);
			break;
		case 4:
			intent = new Intent(fragment.getActivity(), ApprovalSpecialWorkReportActivity.class);
			break;
		}
		if (null != intent) {
			fragment.startActivity(intent);
		}
	}

	/**
	 * Cancelling the dialog needs no action.
	 */
	@Override
	public void clickCancelListener(View view) {
	}
}
