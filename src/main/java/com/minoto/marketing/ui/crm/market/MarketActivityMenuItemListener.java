/*
 * Acts on the market activity menu. Index 0 starts MarketActivity, index 1 opens a search, and any
 * other index does nothing.
 */
package com.minoto.marketing.ui.crm.market;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.crm.SearchUtils;
import com.minoto.marketing.view.OnMenuItemClickListener;

class MarketActivityMenuItemListener
  implements OnMenuItemClickListener
{
  final MarketActivityMenuClickListener parent;

  MarketActivityMenuItemListener(MarketActivityMenuClickListener paramMarketActivityMenuClickListener)
  {
    this.parent = paramMarketActivityMenuClickListener;
  }

  @Override
  public void onItemClick3(View paramView, int paramInt)
  {
    switch (paramInt)
    {
    default:
      return;
    case 0:
      Intent localIntent = new Intent(this.parent.activity, MarketActivity.class);
      this.parent.activity.startActivity(localIntent);
      return;
    // Case 1 leaves the switch and runs the search code below it.
    case 1:
    }
    // The search uses the URL built from "marketing" and "listAll", matches on marketName, and
    // reuses the list adapter's class and the activity's requestParams. MarketActivityTypeToken
    // parses the rows.
    new SearchUtils().setUrl(UrlBuilder.create().append("marketing").append("listAll").toString()).setAdapter(this.parent.activity.adapter.getClass()).setListType(new MarketActivityTypeToken(this).getType()).setCondition(new String[] { "marketName" }).setParams(this.parent.activity.requestParams).startSearchView(this.parent.activity);
  }
}
