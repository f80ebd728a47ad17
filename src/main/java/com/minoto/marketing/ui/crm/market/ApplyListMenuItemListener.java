/*
 * Handles the application list's menu. Item 0 opens the add-application screen, item 1 opens a
 * search over the applications, and any other index does nothing.
 */
package com.minoto.marketing.ui.crm.market;

import android.content.Intent;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.crm.SearchUtils;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.OnMenuItemClickListener;

class ApplyListMenuItemListener
  implements OnMenuItemClickListener
{
  final SDCrmMarketApplayListActivity activity;

  ApplyListMenuItemListener(SDCrmMarketApplayListActivity paramSDCrmMarketApplayListActivity)
  {
    this.activity = paramSDCrmMarketApplayListActivity;
  }

  @Override
  public void onItemClick3(View paramView, int paramInt)
  {
    switch (paramInt)
    {
    default:
      return;
    case 0:
      Intent localIntent = new Intent(this.activity, SDCrmMarketApplayAddActivity.class);
      this.activity.startActivity(localIntent);
      return;
    // Case 1 leaves the switch and runs into the search code below it.
    case 1:
    }
    RequestParams localRequestParams = new RequestParams();
    // The stored user_id goes out as the userId parameter; an empty string is sent when none is
    // stored.
    localRequestParams.addBodyParameter("userId", (String)PreferenceUtil.get(this.activity, "user_id", ""));
    // The search uses the URL built from "marketApproval" and "list", matches on title and reuses
    // the list adapter's class. The type token parses the result rows as a List of
    // SDCrmMarketApplayEntity.
    new SearchUtils().setUrl(UrlBuilder.create().append("marketApproval").append("list").toString()).setAdapter(this.activity.adapter.getClass()).setUserParams("applyUserId").setListType(new ApplyListTypeToken(this).getType()).setCondition(new String[] { "title" }).setParams(localRequestParams).startSearchView(this.activity);
  }
}
