/*
 * Handles picks from the group list's add menu by opening SDSelectContactActivity for a result.
 * Only item 0 acts, and any other index is ignored.
 */
package com.minoto.marketing.ui.msg;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.view.OnMenuItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class SDChatGroupAddMenuListener implements OnMenuItemClickListener {
	
	final SDChatGroupList activity;

	SDChatGroupAddMenuListener(SDChatGroupList list) {
		activity = list;
	}

	@Override
	public void onItemClick3(View view, int item) {
		switch (item) {
		case 0:
			// Request code 0 is used when groupType is "1", and it passes the on-job, inside and
			// outside search types as a serializable list. Any other groupType uses request code 1
			// with no extra.
			if (activity.groupType.equals("1")) {
				Intent intent = new Intent(activity, SDSelectContactActivity.class);
				List<SDUserDao.SearchType> searchTypes = new ArrayList<SDUserDao.SearchType>();
				searchTypes.add(SDUserDao.SearchType.ONJOB);
				searchTypes.add(SDUserDao.SearchType.INSIDE);
				searchTypes.add(SDUserDao.SearchType.OUTSIDE);
				intent.putExtra("extre_search_type", (Serializable) searchTypes);
				activity.startActivityForResult(intent, 0);
			} else {
				Intent intent = new Intent(activity, SDSelectContactActivity.class);
				activity.startActivityForResult(intent, 1);
			}
			break;
		default:
			break;
		}

	}

}
