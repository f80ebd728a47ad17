/*
 * Toggles the popup menu handed in at construction, anchored to the clicked view, so one menu
 * instance is shown and hidden across clicks.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;

import com.minoto.marketing.view.MenuPopupWindow;

class WorkReportMenuClickListener implements View.OnClickListener {
	final ApprovalWorkReportActivity activity;
	final MenuPopupWindow popupMenu;

	WorkReportMenuClickListener(ApprovalWorkReportActivity activity,
			MenuPopupWindow popupMenu) {
		this.activity = activity;
		this.popupMenu = popupMenu;
	}

	@Override
	public void onClick(View v) {
		popupMenu.toggle(v);
	}
}
