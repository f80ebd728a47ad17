/*
 * Work app list with two fixed entries shown through AppWorkListAdapter; load-more and refresh
 * finish at once, and taps go to AppWorkItemClickListener.
 */
package com.minoto.marketing.ui.msg;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDApp;
import com.minoto.marketing.ui.base.BaseXListViewActivity;

import java.util.ArrayList;
import java.util.List;

public class SDAppWorkListActivity extends BaseXListViewActivity {
    private List<SDApp> apps = new ArrayList<>();
    private LayoutListAdapter<SDApp> adapter;

    /**
     * Each entry carries a name, an icon drawable and a one-letter string.
     */
    private void initApps() {
        apps.add(new SDApp("人事管理",
                R.drawable.img_personnel, "R"));
        apps.add(new SDApp("行政管理",
                R.drawable.img_administration, "X"));
    }

    @Override
    public int getListViewId() {
        return R.id.list;
    }

    /**
     * There is no data source, so both pull actions end immediately with onLoadComplete.
     */
    @Override
    public void onLoadMore() {
        onLoadComplete();
    }

    @Override
    public void onRefresh() {
        onLoadComplete();
    }

    @Override
    protected void initViews() {
        super.initViews();
        addLeftIconAction(R.drawable.folder_back);
        setTopTitle("工作应用");
        initApps();
        // Built only if absent, over the same apps list.
        if (adapter == null) {
            adapter = new AppWorkListAdapter(this, this, apps, R.layout.sd_app_list_item);
        }
        listView.setPullLoadEnable(false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AppWorkItemClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_app_list_layout;
    }
}
