/*
 * Does the same as the research bottom popup listener, except that it sets pickingStartTime to
 * true, so the next pick counts as the start time.
 */
package com.minoto.marketing.ui.crm.market;

import android.view.Gravity;
import android.view.View;

import com.minoto.marketing.R;

class ResearchAddShowTopPopupClickListener
  implements View.OnClickListener
{
  final SDCrmMarketResearchAddActivity activity;

  ResearchAddShowTopPopupClickListener(SDCrmMarketResearchAddActivity paramSDCrmMarketResearchAddActivity)
  {
    this.activity = paramSDCrmMarketResearchAddActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.hideKeyboard();
    this.activity.dialogHelper.showAtLocation((View) this.activity.findViewById(R.id.ll_main), Gravity.BOTTOM, 0, -this.activity.dialogHelper.getHeight());
    this.activity.pickingStartTime = true;
  }
}
