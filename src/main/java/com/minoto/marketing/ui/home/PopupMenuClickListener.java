/*
 * Handler for the office tab's title-bar add button. Each click passes the clicked view to the
 * popup menu's toggle, which uses it as the anchor.
 */
package com.minoto.marketing.ui.home;

import android.view.View;

import com.minoto.marketing.view.MenuPopupWindow;

class PopupMenuClickListener implements View.OnClickListener {
	
	
	final WorkcircleFragment fragment;
	
	final MenuPopupWindow popupMenu;

	PopupMenuClickListener(WorkcircleFragment fragment, MenuPopupWindow popupMenu) {
		this.fragment = fragment;
		this.popupMenu = popupMenu;
	}

	@Override
	public void onClick(View v) {
		popupMenu.toggle(v);
		
	}
}
