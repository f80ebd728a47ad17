/*
 * Submits a market activity only when the input validates and the bean has an approver id above
 * zero; otherwise it shows a toast asking the user to pick a reviewer.
 */
package com.minoto.marketing.ui.crm.market;

import android.view.View;

import com.minoto.marketing.view.dialog.ToastUtil;

class MarketApprovalClickListener
  implements View.OnClickListener
{
  final MarketActivity activity;

  MarketApprovalClickListener(MarketActivity paramMarketActivity)
  {
    this.activity = paramMarketActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    if (!this.activity.validateInput())
      return;

    // buildBean must run before the check, because the approver id is read from the activityBean
    // it fills.
    this.activity.buildBean();

    if (this.activity.activityBean.getApprovalUserId() <= 0L)
      ToastUtil.showShort("请选择审阅人");
    else
      this.activity.submitActivity();
  }
}
