/*
 * Toggles the details activity's menuPopup each time the menu button is clicked, passing the
 * tapped view to toggle.
 */
package com.minoto.marketing.ui.crm.contract;

import android.view.View;

/**
 * 合同菜单项点击
 */
class ContractDetailsClickListener implements View.OnClickListener {

	final SDContractDetails2Activity activity;

	ContractDetailsClickListener(SDContractDetails2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.menuPopup.toggle(v);
	}
}
