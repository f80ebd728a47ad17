/*
 * Keeps a reference to the apply detail activity; its onClick runs no code.
 */
package com.minoto.marketing.ui.crm.storehouse;

import android.view.View;

class StorehouseApplayDetailClickListener implements View.OnClickListener {

	final SDCrmStorehouseApplayDetailActivity activity;
	
	StorehouseApplayDetailClickListener(SDCrmStorehouseApplayDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {

	}

}
