/*
 * Opens the outing menu from the top-right button. It has two entries, going out and returning,
 * and their icons show which mode is stored in the user_type preference. Type 0 gives going out
 * the select icon, type 1 gives returning the select icon, and any other value leaves the menu
 * empty. TrackMenuItemListener handles a picked entry and changes the stored type.
 */
package com.minoto.marketing.ui.person.track;

import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

class TrackMenuClickListener implements View.OnClickListener {

	final TrackActivity activity;

	TrackMenuClickListener(TrackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Falls back to 0 when the preference has never been written.
		int userType = (Integer) PreferenceUtil.get(activity, "user_type", 0);
		List<MyMenuItem> menuItems = new ArrayList<MyMenuItem>();
		if (userType == 0) {
			menuItems.add(new MyMenuItem("外出", R.drawable.location_select, "（启动）"));
			menuItems.add(new MyMenuItem("返回", R.drawable.location_normal, "（关闭）"));
		} else if (userType == 1) {
			menuItems.add(new MyMenuItem("外出", R.drawable.location_normal, "（启动）"));
			menuItems.add(new MyMenuItem("返回", R.drawable.location_select, "（关闭）"));
		}
		MenuPopupWindow popupWindow = new MenuPopupWindow(activity, menuItems);
		popupWindow.toggle(v);
		// The item listener needs this object, because it reaches the activity through
		// menuClick.activity.
		popupWindow.setOnItemClickListener(new TrackMenuItemListener(this));
	}
	
}
