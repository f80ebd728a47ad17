/*
 * Scroll listener for the XListView in a BaseXListViewActivity. It holds the activity but takes no
 * action on any scroll event or state change.
 */
package com.minoto.marketing.ui.base;

import android.view.View;
import android.widget.AbsListView;

import com.minoto.marketing.view.xlistview.XListViewScrollListener;

class ListScrollListener implements XListViewScrollListener {
    final BaseXListViewActivity activity;

    ListScrollListener(BaseXListViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onScrollEvent(View view) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // All three scroll states are listed, but each one only breaks.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                break;
        }
    }
}
