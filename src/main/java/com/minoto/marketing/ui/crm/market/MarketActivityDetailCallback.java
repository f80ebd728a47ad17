/*
 * Receives a market activity's detail. Success casts the result to MarketActivityBean and hands it
 * to the activity's showDetail. Failure shows the message string from the failed request as a
 * toast.
 */
package com.minoto.marketing.ui.crm.market;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.dao.MarketActivityBean;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.crm.CrmDetailRequestCallback;
import com.minoto.marketing.view.dialog.ToastUtil;

class MarketActivityDetailCallback extends CrmDetailRequestCallback
{
  final MarketActivityDetilsActivity activity;

  MarketActivityDetailCallback(MarketActivityDetilsActivity paramMarketActivityDetilsActivity, Class paramClass)
  {
    super(paramMarketActivityDetilsActivity, paramClass);
    this.activity = paramMarketActivityDetilsActivity;
  }

  @Override
  public void handleFailure(HttpException paramHttpException, String paramString)
  {
    ToastUtil.showShort(paramString);
  }

  @Override
  public void handleSuccess(SDResponseInfo paramSDResponseInfo)
  {
    this.activity.showDetail((MarketActivityBean)paramSDResponseInfo.getResult());
  }
}
