package com.minoto.marketing.ui.crm.visit;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.VisitEntity;

/**
 * Opens the detail of the tapped visit.
 */
class VisitItemClickListener implements AdapterView.OnItemClickListener {
    private final SDVisitCustomerActivity activity;

    VisitItemClickListener(SDVisitCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows of the list are counted in the position.
        int index = position - activity.listView.getHeaderViewsCount();
        if (index < 0) {
            return;
        }
        // The adapter index excludes headers. Example: with one header, position 3 is item 2.
        VisitEntity visit = activity.adapter.getItem(index);
        Intent intent = new Intent(activity, VisitDetailActivity.class);
        intent.putExtra("id", visit.getPlanId());
        // Put as an int extra, so the detail screen must read it with getIntExtra.
        intent.putExtra("headId", (int) visit.getUserId());
        activity.startActivity(intent);
    }
}
