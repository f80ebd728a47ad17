/*
 * Item click handler for the in/out list. It subtracts the header count from the position, so taps
 * on header rows give a negative index.
 */
package com.minoto.marketing.ui.crm.storehouse;

import android.view.View;
import android.widget.AdapterView;

class StorehouseInOutItemClickListener implements AdapterView.OnItemClickListener {

	final SDCrmStorehouseInAndOutApplayListActiviity activity;

	StorehouseInOutItemClickListener(SDCrmStorehouseInAndOutApplayListActiviity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The check separates header taps from row taps; its body is empty, so row taps do
		// nothing.
		if(position - activity.listView.getHeaderViewsCount()>=0) {
		}		
	}
}
