/*
 * Opens or closes the given popup menu, anchored to whichever view was tapped, each time that view
 * is clicked.
 */
package com.minoto.marketing.ui.person;

import android.view.View;

import com.minoto.marketing.view.MenuPopupWindow;

class MenuAnchorClickListener implements View.OnClickListener {

	final SDTopicListActivity activity;
	final MenuPopupWindow menu;
	
	MenuAnchorClickListener(SDTopicListActivity atv, MenuPopupWindow mw) {
		activity = atv;
		menu = mw;
	}

	@Override
	public void onClick(View v) {
		menu.toggle(v);
	}

}
