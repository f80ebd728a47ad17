/*
 * Stores the outing mode picked from the popup. The first entry saves user_type 1 and the second
 * saves 0, and TrackMenuClickListener reads that value the next time it builds the menu.
 */
package com.minoto.marketing.ui.person.track;

import android.view.View;

import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.OnMenuItemClickListener;

class TrackMenuItemListener implements OnMenuItemClickListener {
	final TrackMenuClickListener menuClick;
	
	TrackMenuItemListener(TrackMenuClickListener menuClick) {
		this.menuClick = menuClick;
	}

	@Override
	public void onItemClick3(View v, int position) {
		switch (position) {
		case 0:
			PreferenceUtil.put(menuClick.activity, "user_type", 1);
			break;
		case 1:
			PreferenceUtil.put(menuClick.activity, "user_type", 0);
			break;

		default:
			break;
		}
	}
	
}
