/*
 * Shows the performance list screen's top menu, building it on the first click and reusing it on
 * later clicks.
 */
package com.minoto.marketing.ui.crm.sale;

import android.view.View;
import android.view.View.OnClickListener;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

class PerformanceNumMenuListener implements OnClickListener {

	final SDPerformanceNumActivity activity;
	
	PerformanceNumMenuListener(SDPerformanceNumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The popup is stored on the activity, so it is built only once: add is item 0 and search
		// is item 1, and the activity handles item clicks by those positions.
		if (activity.popupMenu == null) {
			List<MyMenuItem> itemList = new ArrayList<MyMenuItem>();
			itemList.add(new MyMenuItem("添加", R.drawable.topmenu_performance_report));
			itemList.add(new MyMenuItem("查找", R.drawable.topmenu_search));
			activity.popupMenu = new MenuPopupWindow(activity, itemList, 3);
			activity.popupMenu.setOnItemClickListener(activity);
		}
		activity.popupMenu.toggle(v);
	}

	
}
