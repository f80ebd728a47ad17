/*
 * Uses Gson's TypeToken to capture the generic type List<SDCrmMarketApplayEntity> for parsing
 * search rows; the field only keeps a reference to the listener that created it.
 */
package com.minoto.marketing.ui.crm.market;

import com.google.gson.reflect.TypeToken;
import com.minoto.marketing.bean.dao.SDCrmMarketApplayEntity;

import java.util.List;

class ApplyListTypeToken extends TypeToken<List<SDCrmMarketApplayEntity>>
{
  final ApplyListMenuItemListener listener;

  ApplyListTypeToken(ApplyListMenuItemListener paramApplyListMenuItemListener)
  {
    super();
    this.listener = paramApplyListMenuItemListener;
  }
}
