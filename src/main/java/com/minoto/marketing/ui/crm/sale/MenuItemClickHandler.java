/*
 * Handles picks from the analysis activity's top menu: it sets the title to the chosen item's
 * text, shows the matching filter bar and reloads the WebView.
 */
package com.minoto.marketing.ui.crm.sale;

import android.view.View;

import com.minoto.marketing.view.OnMenuItemClickListener;

class MenuItemClickHandler implements OnMenuItemClickListener {
	
	final SDSalesAnalysisActivity activity;
	MenuItemClickHandler(SDSalesAnalysisActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick3(View view, int pos) {
		activity.titleView.setText(activity.menuItems.get(pos).getValue());
		// Position 0 is the first entry built in initMenu and opens the chance view; every other
		// position opens the situation view with its own name spinner.
		if (pos == 0) {
			activity.tabs2.setVisibility(View.VISIBLE);
			activity.tabs.setVisibility(View.GONE);
			activity.loadChance(activity.chanceNameSpinner.getSelectedItemPosition(),
					activity.chanceMonthSpinner.getSelectedItemPosition());
		} else {
			activity.tabs2.setVisibility(View.GONE);
			activity.tabs.setVisibility(View.VISIBLE);
			activity.loadSituation(activity.nameSpinner.getSelectedItemPosition());
		}

	}
}
