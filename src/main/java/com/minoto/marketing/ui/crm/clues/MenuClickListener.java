/*
 * Opens the clue list's top menu. The six entries are built fresh on each tap in a fixed order.
 * MenuItemListener maps positions 0 to 5 to the list filters, the add form and search, so
 * reordering the entries here changes what each choice does.
 */
package com.minoto.marketing.ui.crm.clues;

import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

class MenuClickListener implements View.OnClickListener {
    final ClueListActivity activity;

    MenuClickListener(ClueListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<MyMenuItem> items = new ArrayList();
        items.add(new MyMenuItem("我负责", R.drawable.topmenu_me_charge));
        items.add(new MyMenuItem("下属负责", R.drawable.topmenu_me_lower_charge));
        items.add(new MyMenuItem("待我审阅", R.drawable.topmenu_wait_approve));
        items.add(new MyMenuItem("抄送给我", R.drawable.topmenu_cc_give_me));
        items.add(new MyMenuItem("添加", R.drawable.topmenu_clue_add_icon));
        items.add(new MyMenuItem("查找", R.drawable.topmenu_search));
        MenuPopupWindow menu = new MenuPopupWindow(this.activity, items);
        menu.toggle(v);
        menu.setOnItemClickListener(new MenuItemListener(this, items));
    }
}
