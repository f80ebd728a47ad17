/*
 * On each click, passes the tapped view to the query list activity's menu toggle.
 */
package com.minoto.marketing.ui.crm.storehouse;

import android.view.View;

class QueryListFilterClickListener implements View.OnClickListener {

    final SDCrmStorehouseQueryListActivity activity;

    QueryListFilterClickListener(SDCrmStorehouseQueryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.menuView.toggle(view);
    }

}
