/*
 * Shows a list of SDApp entries beside a Sidebar and hands item taps to AppWebItemClickListener.
 * The list comes in through setApps and is wrapped in an AppListAdapter when initView runs, so
 * setApps has to be called first. getLayoutId names the layout that initView searches for its
 * views.
 */
package com.minoto.marketing.ui.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.AppListAdapter;
import com.minoto.marketing.bean.dao.SDApp;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.ui.base.BaseFragment;
import com.minoto.marketing.view.Sidebar.Sidebar;

import java.util.List;

public class AppListFragment extends BaseFragment{
	private Sidebar sidebar;
	ListView listView;
	private AppListAdapter adapter;
	private LinearLayout titleLayout;
	List<SDApp> apps;
	@Override
	protected void initView(View view){
		titleLayout = (LinearLayout) view.findViewById(R.id.titles);
		// The title row from the layout is hidden on this screen.
		titleLayout.setVisibility(View.GONE);
		try {
			dbUtils.findAll(SDUserEntity.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		sidebar = (Sidebar) view.findViewById(R.id.sidebar);
		listView = (ListView) view.findViewById(R.id.list);
		sidebar.setListView(listView);
		// The adapter receives the list held in apps at this moment. A later setApps call only
		// replaces the field and does not change the list this adapter was given.
		adapter = new AppListAdapter(getActivity(),
				apps
				);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AppWebItemClickListener(this));
	}
	public void setApps(List<SDApp> apps){
		this.apps=apps;
	}
	@Override
	protected int getLayoutId() {
		return R.layout.sd_activity_app_list;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
