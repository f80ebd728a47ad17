/*
 * Captures the generic type List<MarketActivityBean> through Gson's TypeToken for parsing search
 * rows; the field only keeps its creating listener.
 */
package com.minoto.marketing.ui.crm.market;

import com.google.gson.reflect.TypeToken;
import com.minoto.marketing.bean.dao.MarketActivityBean;

import java.util.List;

class MarketActivityTypeToken extends TypeToken<List<MarketActivityBean>>
{
  final MarketActivityMenuItemListener listener;

  MarketActivityTypeToken(MarketActivityMenuItemListener paramMarketActivityMenuItemListener)
  {
    super();
    this.listener = paramMarketActivityMenuItemListener;
  }
}
