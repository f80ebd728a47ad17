package com.minoto.marketing.ui.crm;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.SDClueEntity;

/**
 * Opens the tapped lead in the lead form for editing.
 */
class ClueItemClickListener implements AdapterView.OnItemClickListener {
    final SDCrmClueActivity activity;

    ClueItemClickListener(SDCrmClueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows of the list are counted in the position.
        int index = position - activity.listView.getHeaderViewsCount();
        // A tap on a header row gives a negative index and is ignored.
        if (index < 0) {
            return;
        }
        SDClueEntity clue = activity.clueAdapter.getItem(index);
        Intent intent = new Intent(activity, SDCrmCuleAddActivity.class);
        // "operation" makes the form load the lead given by clueId instead of starting empty.
        intent.putExtra("type", "operation");
        intent.putExtra("clueId", clue.getClueId());
        activity.startActivityForResult(intent, 0);
    }
}
