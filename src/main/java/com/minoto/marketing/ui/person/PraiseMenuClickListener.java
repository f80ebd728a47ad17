/*
 * Shows the praise screen's top menu. The first click builds the menu with two entries and stores
 * it in PraiseActivity.tabIndicator, and later clicks reuse it. Each click toggles the menu,
 * anchored at the clicked view, and item clicks are delivered to the activity.
 */
package com.minoto.marketing.ui.person;

import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

class PraiseMenuClickListener implements View.OnClickListener {
    PraiseMenuClickListener(PraiseActivity praiseactivity) {
        activity = praiseactivity;
    }
 
    @Override
    public void onClick(View v) {
        if (activity.tabIndicator == null) {
            List<MyMenuItem> menuItems = new ArrayList<MyMenuItem>();
            menuItems.add(new MyMenuItem("赞我", R.drawable.topmenu_praise_me));
            menuItems.add(new MyMenuItem("我赞", R.drawable.topmenu_me_praise));
            // Once the menu is stored here, the null check keeps it from being built again.
            activity.tabIndicator = new MenuPopupWindow(activity, menuItems, 3);
            activity.tabIndicator.setOnItemClickListener(activity);
        }
        activity.tabIndicator.toggle(v);
    }

    private final PraiseActivity activity;
}
