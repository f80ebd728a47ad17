/*
 * Builds the order list's popup menu on the first tap and registers the activity as its listener.
 * The order of the two items fixes positions 0 and 1 in OrderActivity.onItemClick3. Each tap
 * toggles the menu at the tapped view.
 */
package com.minoto.marketing.ui.crm.order;

import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

class OrderMenuClickListener implements View.OnClickListener {
	final OrderActivity activity;

	OrderMenuClickListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (this.activity.menuPopup == null) {
			List<MyMenuItem> items = new ArrayList<>();
			items.add(new MyMenuItem("添加", R.drawable.topmenu_sale_order));
			items.add(new MyMenuItem("查找", R.drawable.topmenu_search));
			this.activity.menuPopup = new MenuPopupWindow(this.activity, items, 3);
			this.activity.menuPopup.setOnItemClickListener(this.activity);
		}
		this.activity.menuPopup.toggle(v);
	}
}
