/*
 * Relays list row clicks to the owning activity, then stores the clicked row's index, excluding
 * header rows, as its businessType.
 */
package com.minoto.marketing.ui.crm;

import android.view.View;
import android.widget.AdapterView;

class BaseCrmListItemClickListener implements AdapterView.OnItemClickListener{

    final BaseCrmListActivity activity;

    BaseCrmListItemClickListener(BaseCrmListActivity baseCrmListActivity) {
        this.activity = baseCrmListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onItemClick2(parent, view, position, id);
        // Set after onItemClick2 runs, so that call still sees the old value; with one header,
        // position 3 gives 2.
        activity.businessType = position - activity.listView.getHeaderViewsCount();
    }
}
