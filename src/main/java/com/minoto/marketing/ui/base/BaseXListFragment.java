/*
 * Base fragment for an XListView that supports pull-to-refresh and pull-to-load. initView finds
 * the list by a subclass-supplied id, turns on both gestures and auto-loading, and makes this
 * fragment the list's listener. onLoadComplete stops both indicators and stamps the refresh time.
 * The lifecycle overrides only log.
 */
package com.minoto.marketing.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.xlistview.XListView;
import com.minoto.marketing.view.xlistview.XListViewListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class BaseXListFragment extends BaseFragment implements XListViewListener{

    protected Handler handler = new Handler();
    public XListView listView;
    @Override
    protected void initView(View parentView){

        // getListViewId must name an XListView in the layout returned by getLayoutId.
        listView = (XListView) parentView.findViewById(getListViewId());
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setAutoLoadEnable(true);
        listView.setXListViewListener(this);
        listView.setRefreshTime(getRefreshTime());

    }

    /**
     * Formats the current time as month-day hour:minute, which is shown as the last refresh time.
     */
    protected String getRefreshTime() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date());
    }

    /**
     * Both indicators are stopped together, so one call suits either a refresh or a load-more.
     */
    protected void onLoadComplete() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(getRefreshTime());
    }

    public abstract int getListViewId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDLogUtil.d("onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SDLogUtil.d("onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        SDLogUtil.d("onStop");
    }

    @Override
    public void onResume() {
        super.onResume();
        SDLogUtil.d("onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        SDLogUtil.d("onStop");
    }
}
