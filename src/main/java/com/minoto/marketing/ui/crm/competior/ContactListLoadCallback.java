/*
 * Feeds pages of competitor contacts from the server into SDCrmCompetiorContactListActivity for
 * LoadMoreHttpCallback, which calls one of three hooks per reply. Each hook casts the result to
 * SDCrmCompetiorInfo, stores its data in allContacts, appends it to contactAdapter and returns the
 * server's total count to the base class.
 */
package com.minoto.marketing.ui.crm.competior;

import com.minoto.marketing.bean.receiver.SDCrmCompetiorInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class ContactListLoadCallback extends LoadMoreHttpCallback {
	final SDCrmCompetiorContactListActivity activity8;

	ContactListLoadCallback(final SDCrmCompetiorContactListActivity sdCrmCompetiorContactListAct,
			Class<?> clazz) {
		super(sdCrmCompetiorContactListAct, clazz);
		activity8 = sdCrmCompetiorContactListAct;
	}

	@Override
	protected int getTotalCount(SDResponseInfo responseInfo) {
		// setupAdapter is called before contactAdapter is used on the first load.
		activity8.setupAdapter();
		SDCrmCompetiorInfo info = new SDCrmCompetiorInfo();
		info = (SDCrmCompetiorInfo) responseInfo.result;
		activity8.allContacts = info.getdata();
		activity8.contactAdapter.addAll(activity8.allContacts);
		activity8.contactAdapter.notifyDataSetChanged();
		return info.gettotal();
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
		// The refresh hook appends to the current adapter without calling setupAdapter.
		SDCrmCompetiorInfo info = new SDCrmCompetiorInfo();
		info = (SDCrmCompetiorInfo) responseInfo.result;
		activity8.allContacts = info.getdata();
		activity8.contactAdapter.addAll(activity8.allContacts);
		activity8.contactAdapter.notifyDataSetChanged();
		return info.gettotal();
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
		// This hook empties contactList and calls setupAdapter before adding the new page.
		activity8.contactList.clear();
		activity8.setupAdapter();
		SDCrmCompetiorInfo info = new SDCrmCompetiorInfo();
		info = (SDCrmCompetiorInfo) responseInfo.result;
		activity8.allContacts = info.getdata();
		activity8.contactAdapter.addAll(activity8.allContacts);
		activity8.contactAdapter.notifyDataSetChanged();
		return info.gettotal();
	}
}
