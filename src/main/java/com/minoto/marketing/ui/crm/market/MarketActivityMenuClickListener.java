/*
 * Each click builds a two-item menu, add then search, and toggles it on the clicked view. The item
 * order matters, because MarketActivityMenuItemListener maps index 0 to add and index 1 to search.
 */
package com.minoto.marketing.ui.crm.market;

import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

class MarketActivityMenuClickListener
  implements View.OnClickListener
{
  final MarketActivityListActivity activity;

  MarketActivityMenuClickListener(MarketActivityListActivity paramMarketActivityListActivity)
  {
    this.activity = paramMarketActivityListActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    List<MyMenuItem> localArrayList = new ArrayList<>();
    localArrayList.add(new MyMenuItem("添加", R.drawable.topmenu_marketactivity));
    localArrayList.add(new MyMenuItem("查找", R.drawable.topmenu_search));
    MenuPopupWindow localMenuPopupWindow = new MenuPopupWindow(this.activity, localArrayList);
    localMenuPopupWindow.toggle(paramView);
    localMenuPopupWindow.setOnItemClickListener(new MarketActivityMenuItemListener(this));
  }
}
