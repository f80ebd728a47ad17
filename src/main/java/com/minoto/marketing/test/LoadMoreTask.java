/*
 * Deferred load-more step: appends another batch of items to the activity's list, notifies the
 * adapter, then ends the list's loading state.
 */
package com.minoto.marketing.test;

class LoadMoreTask implements Runnable {
    final TestXListViewCommonAdapterActivity activity;

    LoadMoreTask(TestXListViewCommonAdapterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.addItems();

        activity.adapter.notifyDataSetChanged();
        activity.refreshList();
    }
}
