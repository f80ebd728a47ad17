package com.minoto.marketing.ui.crm;

import com.minoto.marketing.view.xlistview.XListViewListener;

/**
 * Pull-to-refresh handler of a detail screen: both gestures go to the activity.
 */
class RefreshListener implements XListViewListener {
    final BaseDetailActivity activity;

    RefreshListener(BaseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Both gestures forward unchanged, and the reload logic lives in the activity.
        activity.onRefresh();
    }

    @Override
    public void onLoadMore() {
        activity.onLoadMore();
    }
}
