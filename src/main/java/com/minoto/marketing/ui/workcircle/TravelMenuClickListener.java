/*
 * On the first click builds a popup menu with two items and stores it on the activity, so later
 * clicks reuse that one instance; each click toggles it anchored to the clicked view.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

class TravelMenuClickListener implements View.OnClickListener {

	final ApprovalTravelActivity activity;

	TravelMenuClickListener(ApprovalTravelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.menu == null) {
			List<MyMenuItem> menuItems = new ArrayList<MyMenuItem>();

			menuItems.add(new MyMenuItem("添加", R.drawable.approval_add_icon));
			menuItems.add(new MyMenuItem("查找", R.drawable.topmenu_search));
			activity.menu = new MenuPopupWindow(activity, menuItems, 3);
			// Item clicks go to the activity itself, which must therefore be of the listener type
			// this setter accepts.
			activity.menu.setOnItemClickListener(activity);
		}
		activity.menu.toggle(v);
	}
}
