package com.minoto.marketing.view.xlistview;

import android.view.View;
import android.widget.AbsListView;

/**
 * 除了列表滚动外，头部和底部回弹时也会回调 onScrollEvent
 */
public interface XListViewScrollListener extends AbsListView.OnScrollListener {

    /**
     * Also called while the header is pulled and on each frame of a spring-back.
     */
    void onScrollEvent(View view);
}
