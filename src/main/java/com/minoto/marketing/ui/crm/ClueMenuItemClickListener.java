package com.minoto.marketing.ui.crm;

import android.view.View;

import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.view.OnMenuItemClickListener;

import java.util.List;

/**
 * The lead list filters: position 0 to 3 is sent as listType 1 to 4, the title shows the chosen
 * filter and the list is loaded again from the first page.
 */
class ClueMenuItemClickListener implements OnMenuItemClickListener {
    final SDCrmClueActivity activity;
    final List<MyMenuItem> menuItems;

    ClueMenuItemClickListener(SDCrmClueActivity activity, List<MyMenuItem> menuItems) {
        this.activity = activity;
        this.menuItems = menuItems;
    }

    @Override
    public void onItemClick3(View view, int position) {
        activity.listType = position + 1;
        activity.titleView.setText(menuItems.get(position).getValue());
        activity.onRefresh();
    }
}
