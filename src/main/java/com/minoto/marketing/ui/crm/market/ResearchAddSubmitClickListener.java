/*
 * Submits the market research form only when the activity's validate returns true; on false
 * nothing is sent.
 */
package com.minoto.marketing.ui.crm.market;

import android.view.View;

class ResearchAddSubmitClickListener
  implements View.OnClickListener
{
  final SDCrmMarketResearchAddActivity activity;

  ResearchAddSubmitClickListener(SDCrmMarketResearchAddActivity paramSDCrmMarketResearchAddActivity)
  {
    this.activity = paramSDCrmMarketResearchAddActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    if (this.activity.validate())
      this.activity.submit();
  }
}
