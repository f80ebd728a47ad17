package com.minoto.marketing.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

/**
 * 支持下拉刷新、上拉（或滚到底自动）加载更多的 ListView
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    private static final float OFFSET_RADIO = 1.8f; // 拉动距离与头部/底部变化的比例
    private static final int PULL_LOAD_MORE_DELTA = 50; // 上拉超过该距离松手后加载更多
    private static final int SCROLL_DURATION = 400;
    private static final int SCROLL_BACK_HEADER = 0;
    private static final int SCROLL_BACK_FOOTER = 1;

    private float lastY = -1;
    private Scroller scroller;
    private int scrollBack;
    private AbsListView.OnScrollListener scrollListener;
    private XListViewListener listViewListener;

    private XListViewHeader header;
    private XListViewFooter footer;
    private boolean footerAdded;

    private boolean enablePullRefresh = true;
    private boolean refreshing = false;
    private boolean enablePullLoad = true;
    private boolean enableAutoLoad = false;
    private boolean loading = false;
    private int totalItemCount;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        super.setOnScrollListener(this);
        header = new XListViewHeader(context);
        addHeaderView(header, null, false);
        footer = new XListViewFooter(context);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footer, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        if (!enable)
            header.setVisibleHeight(0);
    }

    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        if (enable) {
            loading = false;
            footer.show();
            footer.setState(XListViewFooter.STATE_NORMAL);
        } else {
            footer.hide();
        }
    }

    public void setAutoLoadEnable(boolean enable) {
        enableAutoLoad = enable;
    }

    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            header.setState(XListViewHeader.STATE_NORMAL);
            resetHeaderHeight();
        }
    }

    public void stopLoadMore() {
        if (loading) {
            loading = false;
            footer.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    public void setRefreshTime(String time) {
        header.setTime(time);
    }

    /**
     * 显示刷新中的头部并回调 onRefresh
     */
    public void autoRefresh() {
        if (!enablePullRefresh || refreshing)
            return;
        header.setVisibleHeight(header.getContentHeight());
        refreshing = true;
        header.setState(XListViewHeader.STATE_REFRESHING);
        if (listViewListener != null)
            listViewListener.onRefresh();
    }

    public void setXListViewListener(XListViewListener listener) {
        listViewListener = listener;
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        scrollListener = l;
    }

    private void invokeOnScrolling() {
        if (scrollListener instanceof XListViewScrollListener)
            ((XListViewScrollListener) scrollListener).onScrollEvent(this);
    }

    private void updateHeaderHeight(float delta) {
        header.setVisibleHeight((int) delta + header.getVisibleHeight());
        if (enablePullRefresh && !refreshing) {
            if (header.getVisibleHeight() > header.getContentHeight())
                header.setState(XListViewHeader.STATE_READY);
            else
                header.setState(XListViewHeader.STATE_NORMAL);
        }
        setSelection(0);
    }

    private void resetHeaderHeight() {
        int height = header.getVisibleHeight();
        if (height == 0)
            return;
        // 刷新中且头部没有完全露出时不回弹
        if (refreshing && height <= header.getContentHeight())
            return;
        int finalHeight = refreshing ? header.getContentHeight() : 0;
        scrollBack = SCROLL_BACK_HEADER;
        scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        int height = footer.getBottomMargin() + (int) delta;
        if (enablePullLoad && !loading) {
            if (height > PULL_LOAD_MORE_DELTA)
                footer.setState(XListViewFooter.STATE_READY);
            else
                footer.setState(XListViewFooter.STATE_NORMAL);
        }
        footer.setBottomMargin(height);
    }

    private void resetFooterHeight() {
        int bottomMargin = footer.getBottomMargin();
        if (bottomMargin > 0) {
            scrollBack = SCROLL_BACK_FOOTER;
            scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    private void startLoadMore() {
        if (!enablePullLoad || loading)
            return;
        loading = true;
        footer.setState(XListViewFooter.STATE_LOADING);
        if (listViewListener != null)
            listViewListener.onLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1)
            lastY = ev.getRawY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (enablePullRefresh && getFirstVisiblePosition() == 0
                        && (header.getVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                    invokeOnScrolling();
                } else if (enablePullLoad && footerAdded && getLastVisiblePosition() == totalItemCount - 1
                        && (footer.getBottomMargin() > 0 || deltaY < 0)) {
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            default:
                lastY = -1;
                if (getFirstVisiblePosition() == 0 && header.getVisibleHeight() > 0) {
                    if (enablePullRefresh && !refreshing && header.getVisibleHeight() > header.getContentHeight()) {
                        refreshing = true;
                        header.setState(XListViewHeader.STATE_REFRESHING);
                        if (listViewListener != null)
                            listViewListener.onRefresh();
                    }
                    resetHeaderHeight();
                } else if (getLastVisiblePosition() == totalItemCount - 1) {
                    if (enablePullLoad && footer.getBottomMargin() > PULL_LOAD_MORE_DELTA)
                        startLoadMore();
                    resetFooterHeight();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            if (scrollBack == SCROLL_BACK_HEADER)
                header.setVisibleHeight(scroller.getCurrY());
            else
                footer.setBottomMargin(scroller.getCurrY());
            postInvalidate();
            invokeOnScrolling();
        }
        super.computeScroll();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null)
            scrollListener.onScrollStateChanged(view, scrollState);
        // 自动加载更多：停在底部时开始加载
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && enableAutoLoad
                && getLastVisiblePosition() == getCount() - 1 && getCount() > getHeaderViewsCount() + getFooterViewsCount())
            startLoadMore();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.totalItemCount = totalItemCount;
        if (scrollListener != null)
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
