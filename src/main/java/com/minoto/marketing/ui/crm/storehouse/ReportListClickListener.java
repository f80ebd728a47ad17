/*
 * Handles the two entries of the storehouse report list's menu. Entry 0 opens the add screen for a
 * result with request code 1. Entry 1 opens a search over the report list endpoint that reuses the
 * list's adapter class and request parameters. Any other position does nothing.
 */
package com.minoto.marketing.ui.crm.storehouse;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.crm.SearchUtils;
import com.minoto.marketing.view.OnMenuItemClickListener;

class ReportListClickListener implements OnMenuItemClickListener {

    final SDCrmStorehouseReportListActivity activity;

    ReportListClickListener(SDCrmStorehouseReportListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick3(View menuView, int pos) {
        switch (pos) {
            case 0: {
                Intent intent = new Intent(activity, SDCrmStorehouseReportAddActivity.class);
                activity.startActivityForResult(intent, 1);
                break;
            }
            case 1: {
                String url = UrlBuilder.create().append("storeReport").append("list").toString();
                new SearchUtils()
                        .setUrl(url)
                        .setAdapter(activity.adapter.getClass())
                        .setListType(new ReportListTypeToken(this).getType())
                        .setCondition(new String[]{"name"})
                        .setParams(activity.requestParams)
                        .startSearchView(activity);
                break;
            }
        }
    }
}
