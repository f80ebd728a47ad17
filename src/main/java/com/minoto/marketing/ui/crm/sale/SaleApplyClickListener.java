/*
 * Forwards each click to the owning sale-apply list activity, toggling its popupMenu with the
 * clicked view.
 */
package com.minoto.marketing.ui.crm.sale;

import android.view.View;

class SaleApplyClickListener implements View.OnClickListener {

	final SDSaleApplyListActivity activity;

	SaleApplyClickListener(SDSaleApplyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.popupMenu.toggle(view);
	}
}
