/*
 * Loads one application's detail through CrmDetailRequestCallback and passes the payload's data to
 * the activity's onItemData. Failures are ignored here.
 */
package com.minoto.marketing.ui.crm.market;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.receiver.SDCrmMarketApplayDetail;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.crm.CrmDetailRequestCallback;

class ApplyDetailLoadCallback extends CrmDetailRequestCallback
{
  final SDCrmMarketApplayDetailActivity activity;

  ApplyDetailLoadCallback(SDCrmMarketApplayDetailActivity paramSDCrmMarketApplayDetailActivity, Class paramClass)
  {
    super(paramSDCrmMarketApplayDetailActivity, paramClass);
    this.activity = paramSDCrmMarketApplayDetailActivity;
  }

  @Override
  protected void handleFailure(HttpException paramHttpException, String paramString)
  {
  }

  @Override
  protected void handleSuccess(SDResponseInfo paramSDResponseInfo)
  {
    // result must be an SDCrmMarketApplayDetail, or the cast throws ClassCastException.
    this.activity.onItemData(((SDCrmMarketApplayDetail)paramSDResponseInfo.result).getData());
  }
}
