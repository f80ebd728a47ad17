package com.minoto.marketing.ui.crm.customer;

import android.content.Intent;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDCustomerContactsEntity;
import com.minoto.marketing.ui.crm.SearchUtils;
import com.minoto.marketing.view.OnMenuItemClickListener;

import java.util.List;

/**
 * Top menu of the contacts list: 0 adds a contact, 1 searches the contacts by name.
 */
class CustomerContactsItemListener implements OnMenuItemClickListener {
    final SDCustomerContactsList2Activity activity;

    CustomerContactsItemListener(SDCustomerContactsList2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick3(View view, int position) {
        switch (position) {
            case 0://添加
                Intent intent = new Intent(activity, SDCustomerContactsAddActivity.class);
                // The company id goes along so the new contact belongs to the shown company.
                intent.putExtra("cusComId", activity.companyId4);
                activity.startActivity(intent);
                break;
            case 1://查找
                RequestParams requestParams = new RequestParams();
                // The search sends the list's current page index, not the first page.
                requestParams.addBodyParameter("pageNumber", String.valueOf(activity.getPageIndex()));
                // Uses the same listAllByCusType URL, user and listType as the list, so the search
                // covers the same contacts and matches only realName.
                new SearchUtils().setUrl(UrlBuilder.create().append("linker").append("listAllByCusType")
                        .append(activity.userId).append(String.valueOf(activity.listType)).toString())
                        .setAdapter(activity.contactAdapter.getClass())
                        .setListType(new TypeToken<List<SDCustomerContactsEntity>>() {
                        }.getType())
                        .setCondition(new String[]{"realName"})
                        .setParams(requestParams)
                        .startSearchView(activity);
                break;
        }
    }
}
