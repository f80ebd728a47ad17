/*
 * Handles the two entries of the storehouse-query list's menu. Entry 0 opens the add screen for a
 * result with request code 1. Entry 1 opens a search over the query list endpoint that filters on
 * the title field and reuses the list's adapter class and request parameters. Any other position
 * does nothing.
 */
package com.minoto.marketing.ui.crm.storehouse;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.crm.SearchUtils;
import com.minoto.marketing.view.OnMenuItemClickListener;

class QueryListClickListener implements OnMenuItemClickListener {

    final SDCrmStorehouseQueryListActivity activity;

    QueryListClickListener(SDCrmStorehouseQueryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick3(View menuView, int pos) {
        switch (pos) {
            case 0: {
                Intent intent = new Intent(activity, SDCrmStorehouseQueryAddActivity.class);
                activity.startActivityForResult(intent, 1);
                break;
            }
            case 1: {
                String url = UrlBuilder.create().append("storeInquiry").append("list").toString();
                // The type token tells the search view to parse results as a list of report
                // entities.
                new SearchUtils()
                        .setUrl(url)
                        .setAdapter(activity.adapter.getClass())
                        .setListType(new QueryListTypeToken(this).getType())
                        .setCondition(new String[]{"title"})
                        .setParams(activity.requestParams)
                        .startSearchView(activity);
                break;
            }
        }
    }
}
