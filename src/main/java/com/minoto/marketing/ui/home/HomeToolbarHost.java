package com.minoto.marketing.ui.home;

import android.view.View;

/**
 * Implemented by home screens that host a toolbar and whose data can be refreshed.
 */
public abstract interface HomeToolbarHost {
    public abstract boolean isRefreshing();

    public abstract boolean hasData();

    public abstract boolean canLoadMore();

    public abstract void refreshData();

    public abstract void setToolBar(View paramView);
}
