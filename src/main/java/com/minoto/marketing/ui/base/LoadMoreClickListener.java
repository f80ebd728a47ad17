/*
 * Retry click for a BaseLoadMoreFragment: it shows the empty state again and starts the first-page
 * load with loadPage(0).
 */
package com.minoto.marketing.ui.base;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final BaseLoadMoreFragment fragment;

    LoadMoreClickListener(BaseLoadMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadHelper. showEmpty();
        fragment.loadPage(0);
    }
}
