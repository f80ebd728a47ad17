/*
 * Top-level app list: seven fixed entries are shown through AppListAdapter in a pull list with
 * load-more disabled, and taps go to AppListItemClickListener.
 */
package com.minoto.marketing.ui.msg;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDApp;
import com.minoto.marketing.ui.base.BaseXListViewActivity;

import java.util.ArrayList;
import java.util.List;

public class SDAppListActivity extends BaseXListViewActivity {
    private List<SDApp> apps = new ArrayList<>();
    private LayoutListAdapter<SDApp> adapter;

    /**
     * Three entries carry a fully qualified class name as third argument, pointing at
     * SDAppPersonalListActivity, SDAppWorkListActivity and SDCrmListActivity; the rest carry one
     * letter.
     */
    private void initApps() {
        apps.add(new SDApp("个人应用连接",
                R.drawable.sd_person_link_icon, "com.minoto.marketing.ui.msg.SDAppPersonalListActivity"));
        apps.add(new SDApp("工作应用连接",
                R.drawable.sd_work_link_icon, "com.minoto.marketing.ui.msg.SDAppWorkListActivity"));
        apps.add(new SDApp("ERP应用连接",
                R.drawable.sd_erp_link_icon, "E"));
        apps.add(new SDApp("进销存应用连接",
                R.drawable.sd_sale_link_icon, "J"));
        apps.add(new SDApp("财务管理",
                R.drawable.sd_finance_link_icon, "C"));
        apps.add(new SDApp("仓库管理",
                R.drawable.sd_warehouse_link_icon, "C"));
        apps.add(new SDApp("CRM应用连接",
                R.drawable.sd_crm_link_icon, "com.minoto.marketing.ui.crm.SDCrmListActivity"));
    }

    @Override
    public int getListViewId() {
        return R.id.list;
    }

    /**
     * The list is fixed, so load-more and refresh end at once through onLoadComplete.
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
        setTopTitle("应用");
        initApps();
        // The adapter is built only when absent and is given the apps list that initApps just
        // filled.
        if (adapter == null) {
            adapter = new AppListAdapter(this, this, apps, R.layout.sd_app_list_item);
        }
        // Load-more is off; all seven entries are present from the start.
        listView.setPullLoadEnable(false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AppListItemClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_app_list_layout;
    }
}
