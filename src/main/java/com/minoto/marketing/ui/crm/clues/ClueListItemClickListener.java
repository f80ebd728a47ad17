/*
 * Passes each tapped clue row on to ClueListAdapter.onItemClick, which opens the detail screen for
 * that clue.
 */
package com.minoto.marketing.ui.crm.clues;

import android.view.View;
import android.widget.AdapterView;

class ClueListItemClickListener implements AdapterView.OnItemClickListener {
    final ClueListActivity activity;

    ClueListItemClickListener(ClueListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.adapter.onItemClick(parent, view, position, id);
    }
}
