/*
 * Retry click for a BaseLoadMoreDataActivity: it shows the loader's empty view and calls
 * loadData(0) to load the first page again.
 */
package com.minoto.marketing.ui.base;

import android.view.View;

class LoadMoreRefreshListener implements View.OnClickListener {
    final BaseLoadMoreDataActivity activity;

    LoadMoreRefreshListener(BaseLoadMoreDataActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.pullLoader.showEmpty();
        activity.loadData(0);
    }
}
