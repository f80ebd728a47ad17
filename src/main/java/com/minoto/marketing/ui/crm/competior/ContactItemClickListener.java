/*
 * Opens the detail screen for a tapped row of the competitor contact list, passing the contact's
 * id under the competionid extra.
 */
package com.minoto.marketing.ui.crm.competior;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.SDCrmCompetiorInfoEntity;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
	final SDCrmCompetiorContactListActivity activity;

	ContactItemClickListener(final SDCrmCompetiorContactListActivity sdCrmCompetiorContactListAct) {
		activity = sdCrmCompetiorContactListAct;
	}

	@SuppressWarnings("boxing")
	@Override
	public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
		// Skip the list header rows
		position = position - activity.listView.getHeaderViewsCount();
		// Position counts header rows, so with one header a tap on position 3 reads contactList
		// index 2, and a tap on the header gives -1 and is ignored.
		if (position >= 0) {
			long contactId = ((SDCrmCompetiorInfoEntity) activity.contactList.get(position)).getContactId();
			Intent intent = new Intent(activity, SDCrmCompetiorContactDetailActivity.class);
			intent.putExtra("competionid", contactId);
			activity.startActivity(intent);
		}
	}
}
