/*
 * Shows or hides the popup menu anchored to the clicked view, so the same button both opens and
 * closes it.
 */
package com.minoto.marketing.ui.crm.market;

import android.view.View;

import com.minoto.marketing.view.MenuPopupWindow;

class ApplyListMenuButtonClickListener
  implements View.OnClickListener
{
  final SDCrmMarketApplayListActivity activity;
  final MenuPopupWindow popup;

  ApplyListMenuButtonClickListener(SDCrmMarketApplayListActivity paramSDCrmMarketApplayListActivity, MenuPopupWindow paramMenuPopupWindow)
  {
    this.activity = paramSDCrmMarketApplayListActivity;
    this.popup = paramMenuPopupWindow;
  }

  @Override
  public void onClick(View paramView)
  {
    this.popup.toggle(paramView);
  }
}
