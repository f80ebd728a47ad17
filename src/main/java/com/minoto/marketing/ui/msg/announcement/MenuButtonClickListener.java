/*
 * Click handler for the list screen's right title button; it toggles the search menu popup
 * anchored to the tapped view.
 */
package com.minoto.marketing.ui.msg.announcement;

import android.view.View;

import com.minoto.marketing.view.MenuPopupWindow;

class MenuButtonClickListener implements View.OnClickListener {
	final MenuPopupWindow menu;
	final SDAnnouncementListActivity activity;

	MenuButtonClickListener(SDAnnouncementListActivity sdAnnouncementListActivity, MenuPopupWindow menu) {
		activity = sdAnnouncementListActivity;
		this.menu=menu;
	}

	@Override
	public void onClick(View v) {
		menu.toggle(v);
	}
}
