/*
 * Builds the six-item menu each time the top-right icon is tapped, shows it and routes taps to
 * MenuItemClickListener. That listener dispatches on position, so the item order here sets each
 * item's behaviour.
 */
package com.minoto.marketing.ui.crm.chance;

import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

class MoreMenuClickListener implements View.OnClickListener {
    final ChanceListActivity activity;

    MoreMenuClickListener(ChanceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        List<MyMenuItem> items = new ArrayList<MyMenuItem>();
        // Positions 0 to 3 become listType 1 to 4 in this order.
        items.add(new MyMenuItem("我负责", R.drawable.topmenu_me_charge));
        items.add(new MyMenuItem("下属负责", R.drawable.topmenu_me_lower_charge));
        items.add(new MyMenuItem("待我审阅", R.drawable.topmenu_wait_approve));
        items.add(new MyMenuItem("抄送给我", R.drawable.topmenu_cc_give_me));
        items.add(new MyMenuItem("添加", R.drawable.topmenu_chance_add_icon));
        items.add(new MyMenuItem("查找", R.drawable.topmenu_search));
        MenuPopupWindow menu = new MenuPopupWindow(this.activity, items);
        // toggle shows or hides the popup at the tapped view.
        menu.toggle(view);
        menu.setOnItemClickListener(new MenuItemClickListener(this, items));
    }
}
