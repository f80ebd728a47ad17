/*
 * Toggles the product line popup on the content layout, but only when more than one product line
 * exists; with one line or none the click does nothing.
 */
package com.minoto.marketing.ui.crm.market;

import android.view.View;

class ProductFilterClickListener
  implements View.OnClickListener
{
  final SDCrmProductListActivity activity;

  ProductFilterClickListener(SDCrmProductListActivity paramSDCrmProductListActivity)
  {
    this.activity = paramSDCrmProductListActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    if (this.activity.productLines.size() > 1)
      this.activity.popupMenu.toggle(this.activity.contentLayout);
  }
}
