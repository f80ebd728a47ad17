/*
 * Toggles the list activity's popup menu at the tapped view. popupMenu must already exist on the
 * activity.
 */
package com.minoto.marketing.ui.crm.market;

import android.view.View;

class MarketResearchMenuClickListener implements View.OnClickListener {
	final SDCrmMarketResearchListActivity activity;

	MarketResearchMenuClickListener(SDCrmMarketResearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.popupMenu.toggle(v);
	}
}
