/*
 * Opens the detail screen for a tapped advice row, passing the row's entity under the
 * "adviceEntity" extra.
 */
package com.minoto.marketing.ui.person;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.AdviceEntity;

class AdviceItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    AdviceItemClickListener(AdviceListActivity adviceactivity) {
        activity = adviceactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The item is taken from the adapter view itself, not from a list held by the activity.
        AdviceEntity adviceentity = (AdviceEntity) adapterview.getItemAtPosition(i);
        Intent intent = new Intent(activity, AdviceDetilsActivity.class);
        intent.putExtra("adviceEntity", adviceentity);
        activity.startActivity(intent);
    }

    final AdviceListActivity activity;
}
