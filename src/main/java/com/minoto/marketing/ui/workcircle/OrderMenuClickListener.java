/*
 * Shows the order screen's top menu. A two-item popup, add and search, is built on the first click
 * and cached in activity.pullListener, then toggled at the clicked view.
 */
package com.minoto.marketing.ui.workcircle;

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
        // The popup is created only once, while the activity field is still null.
        if (activity.pullListener == null) {
            List<MyMenuItem> menuList = new ArrayList<MyMenuItem>();
            menuList.add(new MyMenuItem("添加", R.drawable.topmenu_add));
            // Positions are fixed by add order: add is 0 and search is 1.
            menuList.add(new MyMenuItem("查找", R.drawable.topmenu_search));
            activity.pullListener = new MenuPopupWindow(activity, menuList, 3);
            // The activity handles item clicks for both positions.
            activity.pullListener.setOnItemClickListener(activity);
        }
        activity.pullListener.toggle(v);
    }
}
