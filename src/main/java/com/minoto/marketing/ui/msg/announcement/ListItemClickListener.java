/*
 * Forwards list item clicks to the list activity's adapter, then records the clicked row as an
 * adapter index.
 */
package com.minoto.marketing.ui.msg.announcement;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
	final SDAnnouncementListActivity activity;

	ListItemClickListener(SDAnnouncementListActivity sdAnnouncementListActivity) {
		activity = sdAnnouncementListActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.adapter.onItemClick(parent, view, position, id);
		// Subtracting the header views turns the ListView position into an adapter index; with one
		// header, position 3 becomes 2. onActivityResult uses this index later.
		activity.clickedPosition = position - activity.listView.getHeaderViewsCount();
	}
}
