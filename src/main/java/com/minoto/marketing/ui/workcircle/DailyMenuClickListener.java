/*
 * Shows the daily screen's top menu. The popup is built on the first click, with three send items
 * and a search item, and cached in activity.listHelper. Every click then toggles that popup at the
 * clicked view.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

class DailyMenuClickListener implements View.OnClickListener {

    final DailyActivity activity;

    DailyMenuClickListener(DailyActivity dailyActivity) {

        this.activity= dailyActivity;
    }

    @Override
    public void onClick(View v) {
        // 日计划、周计划、月计划与查找菜单
        if (activity.listHelper == null) {
            // Runs only while listHelper is null, so the menu is built once and reused.
            List<MyMenuItem> menuList = new ArrayList<MyMenuItem>();
            menuList.add(new MyMenuItem(activity.getString(R.string.send_daily), R.drawable.topmenu_daily_day));
            menuList.add(new MyMenuItem(activity.getString(R.string.send_week_plan), R.drawable.topmenu_daily_week));
            menuList.add(new MyMenuItem(activity.getString(R.string.send_month_plan), R.drawable.topmenu_daily_month));
            // Item order fixes the positions the activity receives: three send items at 0 to 2,
            // search at 3.
            menuList.add(new MyMenuItem("查找", R.drawable.topmenu_search));
            activity.listHelper = new MenuPopupWindow(activity, menuList, 3);
            // The activity itself handles item clicks, so its handler must match this order.
            activity.listHelper.setOnItemClickListener(activity);
        }
        activity.listHelper.toggle(v);
    }

}
