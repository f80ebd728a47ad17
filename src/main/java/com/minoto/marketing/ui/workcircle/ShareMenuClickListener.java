/*
 * Builds the two-item popup menu on the first click, with fixed labels and icons, and on every
 * click toggles it against the clicked view.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

class ShareMenuClickListener implements View.OnClickListener {

    final ShareActivity activity;

    ShareMenuClickListener(ShareActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	if (activity.popupMenu == null) {
	    List<MyMenuItem> items = new ArrayList<MyMenuItem>();

	    items.add(new MyMenuItem("添加", R.drawable.workcircle_add_icon));
	    items.add(new MyMenuItem("查找", R.drawable.topmenu_search));

	    // The menu is kept on the activity, which also receives its item clicks. The 3 is passed
	    // unchanged to MenuPopupWindow.
	    activity.popupMenu = new MenuPopupWindow(activity, items, 3);
	    activity.popupMenu.setOnItemClickListener(activity);
	}

	activity.popupMenu.toggle(v);
    }
}
