/*
 * Lists six fixed app links, each built from a title, an icon and a letter, in an AppListAdapter.
 * A Sidebar is attached to the same ListView, and row taps go to MyLinkItemClickListener, which
 * receives this activity.
 */
package com.minoto.marketing.ui.person;

import android.widget.ListView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.AppListAdapter;
import com.minoto.marketing.bean.dao.SDApp;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.view.Sidebar.Sidebar;

import java.util.ArrayList;

public class SDMyLinkActivity extends BaseActivity {


    @Override
    protected void initViews() {
        setTopTitle("应用链接");
        addLeftIconAction(R.drawable.folder_back);
        listView = (ListView) findViewById(R.id.list);
        sidebar = (Sidebar) findViewById(R.id.sidebar);
        sidebar.setListView(listView);

        // Entries are added in ascending order of their letter field (C, C, G, G, J, K).
        apps = new ArrayList<SDApp>();
        apps.add(new SDApp("差旅计划", R.drawable.img_travel,"C"));
        apps.add(new SDApp("促销计划",R.drawable.img_promotion,"C"));
        apps.add(new SDApp("工作安排",R.drawable.img_work,"G"));
        apps.add(new SDApp("公共关系",R.drawable.img_relation,"G"));
        apps.add(new SDApp("简历分享",R.drawable.img_resume,"J"));
        apps.add(new SDApp("客户拜访",R.drawable.img_visit,"K"));
        // The adapter is built over apps, so the rows follow the insertion order above.
        adapter = new AppListAdapter(this,apps);
        listView.setAdapter(adapter);

        //listView Item 点击事件
        listView.setOnItemClickListener(new MyLinkItemClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_activity_app_list;
    }

    private ListView listView;
    private Sidebar sidebar;
    private ArrayList<SDApp> apps;
    private AppListAdapter adapter;
}
