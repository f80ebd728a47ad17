/*
 * Upload listener for the application detail screen; progress and error events are ignored. On a
 * non-null response it parses result as JSON and reads its "data" field, but the value is not
 * kept. A parse failure prints a stack trace.
 */
package com.minoto.marketing.ui.crm.market;

import com.minoto.marketing.api.UploadListener;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class ApplyDetailCallback
  implements UploadListener
{
  final SDCrmMarketApplayDetailActivity activity;

  ApplyDetailCallback(SDCrmMarketApplayDetailActivity paramSDCrmMarketApplayDetailActivity)
  {
    this.activity = paramSDCrmMarketApplayDetailActivity;
  }

  @Override
  public void onProgress(int paramInt1, int paramInt2)
  {
  }

  @Override
  public void onResponse(SDResponseInfo paramSDResponseInfo, HashMap<String, Object> paramHashMap)
  {
    if (paramSDResponseInfo != null)
    {
      try
      {
        new JSONObject(paramSDResponseInfo.result.toString()).get("data").toString();
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
    }
  }

  @Override
  public void onError(Exception paramException)
  {
  }
}
