/*
 * Personal app list: nine fixed entries, each with a name, icon and one-letter string, are shown
 * through AppPersonalListAdapter with load-more disabled, and taps go to
 * AppPersonalItemClickListener.
 */
package com.minoto.marketing.ui.msg;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDApp;
import com.minoto.marketing.ui.base.BaseXListViewActivity;

import java.util.ArrayList;
import java.util.List;

public class SDAppPersonalListActivity extends BaseXListViewActivity {

    /**
     * Package-private, unlike the other fields, so classes in this package can reach it.
     */
    List<SDApp> apps = new ArrayList<>();
    private LayoutListAdapter<SDApp> adapter;

    private void initApps() {
        apps.add(new SDApp("差旅计划",
                R.drawable.img_travel, "C"));
        apps.add(new SDApp("促销计划",
                R.drawable.img_promotion, "C"));
        apps.add(new SDApp("工作安排",
                R.drawable.img_work, "G"));
        apps.add(new SDApp("公共关系",
                R.drawable.img_relation, "G"));
        apps.add(new SDApp("简历分享",
                R.drawable.img_resume, "J"));
        apps.add(new SDApp("客户拜访",
                R.drawable.img_visit, "K"));
        apps.add(new SDApp("业绩管理",
                R.drawable.img_performance, "Y"));
        apps.add(new SDApp("关怀模板",
                R.drawable.img_care, "G"));
        apps.add(new SDApp("我的提醒",
                R.drawable.img_remind, "W"));
    }

    @Override
    public int getListViewId() {
        return R.id.list;
    }

    /**
     * Nothing is fetched; load-more and refresh end straight away through onLoadComplete.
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
        setTopTitle("个人应用");
        initApps();
        // Built once, over the apps list initApps filled just before.
        if (adapter == null) {
            adapter = new AppPersonalListAdapter(this, this, apps, R.layout.sd_app_list_item);
        }
        // Load-more is off, since all nine entries are already in place.
        listView.setPullLoadEnable(false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AppPersonalItemClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_app_list_layout;
    }
}
