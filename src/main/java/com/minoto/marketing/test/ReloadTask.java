/*
 * Deferred pull-to-refresh step: clears the activity's items, refills them from a start number
 * that grows with each refresh, and swaps in a new adapter.
 */
package com.minoto.marketing.test;

import com.minoto.marketing.R;

class ReloadTask implements Runnable {
    final TestXListViewCommonAdapterActivity activity;

    ReloadTask(TestXListViewCommonAdapterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Pre-increment: the first refresh sets itemIndex to 1, so addItems numbers the new batch
        // 2 to 21; the second refresh gives 3 to 22.
        activity.itemIndex = ++activity.refreshCount;
        activity.items.clear();
        activity.addItems();
        activity.adapter = new ReloadListAdapter(this, activity, activity.items, R.layout.vw_list_item);
        activity.listView.setAdapter(activity.adapter);
        activity.refreshList();
    }
}
