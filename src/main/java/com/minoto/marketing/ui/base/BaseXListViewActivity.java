/*
 * Activity version of the XListView base. initViews finds the list, turns on pull-to-refresh and
 * pull-to-load, makes the activity the list's listener and attaches a scroll listener.
 * onLoadComplete stops both indicators and updates the refresh time.
 */
package com.minoto.marketing.ui.base;

import android.os.Handler;

import com.minoto.marketing.view.xlistview.XListView;
import com.minoto.marketing.view.xlistview.XListViewListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 带加载更多的Activity的基类
 *
 * 
 *
 */
public abstract class BaseXListViewActivity extends BaseActivity implements XListViewListener{

    public XListView listView;

    protected Handler handler = new Handler();

    /**
     * Public so that callbacks outside the class can end the indicators once a request returns.
     */
    public void onLoadComplete() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(getRefreshTime());
    }

    public abstract  int getListViewId();
    @Override
    protected void initViews() {
        listView = (XListView) findViewById(getListViewId());
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        listView.setRefreshTime(getRefreshTime());
        // ListScrollListener reacts to none of the scroll events it receives.
        listView.setOnScrollListener(new ListScrollListener(this));
    }

    protected String getRefreshTime() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date());
    }

}
