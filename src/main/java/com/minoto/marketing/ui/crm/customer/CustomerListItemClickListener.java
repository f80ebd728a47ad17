/*
 * Routes taps on the customer list's menu by index. 0 opens the contacts list, 1 opens the
 * add-customer screen with hideMenu set, and 2 starts a search against the URL built from
 * "cusCompany" and "list". Each of these passes the activity's customerType; any other position
 * does nothing.
 */
package com.minoto.marketing.ui.crm.customer;

import android.content.Intent;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.crm.SearchUtils;
import com.minoto.marketing.view.OnMenuItemClickListener;

class CustomerListItemClickListener implements OnMenuItemClickListener {
    final SDCustomerListActivity activity;

    CustomerListItemClickListener(SDCustomerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick3(View view, int position) {
        switch (position){
            case 0://联系人
                Intent intent=new Intent(activity,SDCustomerContactsList2Activity.class);
                // putExtra returns the same Intent, so this reassignment leaves intent pointing at
                // the same object.
                intent=intent.putExtra("type",activity.customerType);
                activity.startActivity(intent);
                break;
            case 1://添加客户
                Intent intent0=new Intent();
                intent0.putExtra("type",activity.customerType);
                intent0.putExtra("hideMenu",true);
                intent0.setClass(activity,SDCustomerAdd2Activity.class);
                activity.startActivity(intent0);

                break;
            case 2://搜索
                // The search posts userId, the current page index and customerType as body fields.
                RequestParams requestParams=new RequestParams();
                requestParams.addBodyParameter("userId",activity.userId);
                requestParams.addBodyParameter("pageNumber",String.valueOf(activity.getPageIndex()));
                requestParams.addBodyParameter("type",String.valueOf(activity.customerType));
                // The list type from CompanyListTypeToken makes results parse into company
                // entities, the adapter class is the same one the list already uses, and compName
                // is the only condition field.
                new SearchUtils().setUrl(UrlBuilder.create().append("cusCompany").append("list").toString())
                        .setAdapter(activity.customerAdapter.getClass())
                        .setListType(new CompanyListTypeToken(this).getType())
                        .setCondition(new String[]{"compName"})
                        .setParams(requestParams)
                        .startSearchView(activity);

                break;
        }
    }
}
