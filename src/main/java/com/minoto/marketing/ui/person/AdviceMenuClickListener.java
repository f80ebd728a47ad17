/*
 * Shows a one-item popup menu anchored to the clicked view, and hands item taps to
 * AdviceTypeItemClickListener, which gets this listener so it can reach the owning
 * AdviceListActivity.
 */
package com.minoto.marketing.ui.person;

import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

class AdviceMenuClickListener implements View.OnClickListener {

	final AdviceListActivity activity;
	
	AdviceMenuClickListener(AdviceListActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		final List<MyMenuItem> workTypeItems = new ArrayList<MyMenuItem>();
		workTypeItems.add(new MyMenuItem(
				"\u6dfb\u52a0",
				R.drawable.topmenu_advice_add_icon));
		// A new window is built on every click, so no popup state carries over from one click to
		// the next.
		final MenuPopupWindow workTypeWindow = new MenuPopupWindow(
				activity, workTypeItems);
		workTypeWindow.setOnItemClickListener(new AdviceTypeItemClickListener(this));
		workTypeWindow.toggle(v);
	}
	
}
