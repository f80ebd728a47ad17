/*
 * Submits the add-application form only when the activity's validate returns true; on false
 * nothing is sent.
 */
package com.minoto.marketing.ui.crm.market;

import android.view.View;

class ApplyAddSubmitClickListener
  implements View.OnClickListener
{
  final SDCrmMarketApplayAddActivity activity;

  ApplyAddSubmitClickListener(SDCrmMarketApplayAddActivity paramSDCrmMarketApplayAddActivity)
  {
    this.activity = paramSDCrmMarketApplayAddActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    if (this.activity.validate())
      this.activity.submit();
  }
}
