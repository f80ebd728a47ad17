/*
 * Forwards a click on the action view to the menu popup by passing the clicked view to its toggle
 * method.
 */
package com.minoto.marketing.ui.msg;

import android.view.View;

import com.minoto.marketing.view.MenuPopupWindow;

class SDChatGroupActionClickListener implements View.OnClickListener {

	final SDChatGroupList list;
	final MenuPopupWindow listener;

	SDChatGroupActionClickListener(SDChatGroupList a, MenuPopupWindow menu) {
		this.list = a;
		listener = menu;
	}

	@Override
	public void onClick(View view) {
		listener.toggle(view);
	}

}
