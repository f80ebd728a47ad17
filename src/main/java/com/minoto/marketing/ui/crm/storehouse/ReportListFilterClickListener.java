/*
 * On each click, passes the tapped view to the report list activity's menu window toggle.
 */
package com.minoto.marketing.ui.crm.storehouse;

import android.view.View;

class ReportListFilterClickListener implements View.OnClickListener {

    final SDCrmStorehouseReportListActivity activity;

    ReportListFilterClickListener(SDCrmStorehouseReportListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.menuWindow.toggle(view);
    }

}
