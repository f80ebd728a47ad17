/*
 * Demo of the pull-to-refresh, load-more list. The activity owns the item list, the adapter and a
 * main-thread handler, and the list calls back here on pull or on reaching the end. Each callback
 * posts a task to run 2.5 seconds later: LoadMoreTask appends 20 items, and ReloadTask clears and
 * refills them with a fresh adapter. Both tasks finish by calling refreshList to close the list's
 * progress states. itemIndex, refreshCount, items and adapter are package-visible so that those
 * tasks can change them.
 */
package com.minoto.marketing.test;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.view.xlistview.XListView;
import com.minoto.marketing.view.xlistview.XListViewListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TestXListViewCommonAdapterActivity extends Activity implements XListViewListener {
    XListView listView;
    LayoutListAdapter<String> adapter;
    /**
     * The same list object is handed to every adapter built here, so appending to it before
     * notifyDataSetChanged is enough for the load-more path.
     */
    ArrayList<String> items = new ArrayList<String>();
    private Handler handler;
    /**
     * Number of the last item added; addItems increments it before building each label.
     */
    int itemIndex = 0;
    int refreshCount = 0;

    private void setupListView() {
        handler = new Handler();
        listView = (XListView) findViewById(R.id.list_view);

        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setAutoLoadEnable(true);
        listView.setXListViewListener(this);
        listView.setRefreshTime(getCurrentTime());
        adapter = new ActivityListAdapter(this, this, items, R.layout.vw_list_item);
        listView.setAdapter(adapter);
    }

    /**
     * add 20 items
     */
    final void addItems() {
        for (int z = 0; z != 20; z++) {
            items.add("Test XListView item " + (++itemIndex));
        }
    }

    final void refreshList() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(getCurrentTime());
    }

    /**
     * get the current time and reformat it
     *
     * @return current reformated time
     */
    private String getCurrentTime() {
        SimpleDateFormat dateFormater = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return dateFormater.format(new Date());
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new LoadMoreTask(this), 2500);
    }

    @Override
    public void onRefresh() {
        handler.postDelayed(new ReloadTask(this), 2500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_list_view);
        // Items are filled before the adapter exists, so the first draw shows items 1 to 20.
        addItems();
        setupListView();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs on every gain of window focus, not only the first one.
        if (hasFocus) {
            listView.autoRefresh();
        }
    }
}
