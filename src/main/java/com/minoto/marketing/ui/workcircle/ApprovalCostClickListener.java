/*
 * Toggles the cost approval menu popup each time its anchor view is clicked, passing the clicked
 * view to the popup.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;

import com.minoto.marketing.view.MenuPopupWindow;

class ApprovalCostClickListener implements View.OnClickListener {
	final ApprovalCostActivity activity;
	final MenuPopupWindow popupView;

	ApprovalCostClickListener(ApprovalCostActivity activity, MenuPopupWindow popupView) {
		this.activity = activity;
		this.popupView = popupView;
	}

	@Override
	public void onClick(View v) {
		// Whether this call shows or hides the popup depends on the popup's own current state.
		popupView.toggle(v);
	}
}
