/*
 * Keeps a reference to the apply-add activity; its onClick performs no action.
 */
package com.minoto.marketing.ui.crm.storehouse;

import android.view.View;

class StorehouseApplayAddClickListener implements View.OnClickListener {

	final SDCrmStorehouseApplayAddActivity activity;
	
	StorehouseApplayAddClickListener(SDCrmStorehouseApplayAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
	}

}
