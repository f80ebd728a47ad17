/*
 * Opens a screen when an app row is tapped. Rows two to five after the headers open the generic
 * purchase page with pos 6 and the item name as title. Any other row opens the activity whose
 * class name the item stores as its header.
 */
package com.minoto.marketing.ui.msg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.SDApp;
import com.minoto.marketing.ui.msg.salecrm.SDPublicPurchaseActivity;

class AppListItemClickListener implements AdapterView.OnItemClickListener {

	private final SDAppListActivity activity;
	
	AppListItemClickListener(SDAppListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		SDApp item = (SDApp)parent.getItemAtPosition(position);
		
		// Subtracting the header count turns the ListView position into a data index: with one
		// header, tapped position 3 becomes 2 and takes the purchase branch.
		int headerViewsCount = position - activity.listView.getHeaderViewsCount();
		
		
		if (headerViewsCount >=2 && headerViewsCount < 6){
			// items 2 to 5 open the generic purchase page
			Intent intent = new Intent(activity, SDPublicPurchaseActivity.class);
			intent.putExtra("pos", 6);
			intent.putExtra("title", item.getName());
			activity.startActivity(intent);
		} else {
			// the header holds the activity class name
	        try {
	        	String header = item.getHeader();
				Class<?> cls = Class.forName(header);
	        	Intent intent = new Intent(activity, cls);
	            activity.startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

}
