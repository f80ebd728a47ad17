package com.minoto.marketing.ui.crm.purchase;

import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 右上角菜单
 */
class PurchaseMenuListener implements View.OnClickListener {
    final PurchasePlanActivity activity;

    PurchaseMenuListener(PurchasePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup is built on the first tap and reused after that; its positions 0 (add) and 1
        // (search) match the cases in onItemClick3.
        if (activity.menuPopup == null) {
            List<MyMenuItem> menuItems = new ArrayList<MyMenuItem>();
            menuItems.add(new MyMenuItem("添加", R.drawable.topmenu_purchasing_requisition));
            menuItems.add(new MyMenuItem("查找", R.drawable.topmenu_search));
            activity.menuPopup = new MenuPopupWindow(activity, menuItems, 3);
            activity.menuPopup.setOnItemClickListener(activity);
        }

        activity.menuPopup.toggle(v);
    }
}
