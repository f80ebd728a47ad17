/*
 * Passes each tapped row of the chance list on to the activity's adapter, so the adapter's
 * onItemClick decides what the tap opens.
 */
package com.minoto.marketing.ui.crm.chance;

import android.view.View;
import android.widget.AdapterView;

class ChanceListItemClickListener implements AdapterView.OnItemClickListener {
    final ChanceListActivity activity;

    ChanceListItemClickListener(ChanceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.adapter.onItemClick(parent, view, position, id);
    }
}
