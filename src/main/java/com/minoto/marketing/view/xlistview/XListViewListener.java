package com.minoto.marketing.view.xlistview;

/**
 * 下拉刷新和上拉加载更多的回调
 */
public interface XListViewListener {

    /**
     * Called when a refresh starts. Call stopRefresh when it ends.
     */
    void onRefresh();

    /**
     * Called when loading starts. Call stopLoadMore when it ends.
     */
    void onLoadMore();
}
