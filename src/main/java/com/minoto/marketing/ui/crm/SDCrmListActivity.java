/*
 * Shows a fixed list of CRM application entries in a pull-to-refresh list. initViews fills four
 * local entries (title, icon, letter), wraps them in CrmAppAdapter and sends item clicks to
 * CrmListItemClickListener. Nothing is fetched, so refresh and load-more only end the loading
 * state, and load-more is switched off.
 */
package com.minoto.marketing.ui.crm;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.bean.dao.SDApp;
import com.minoto.marketing.ui.base.BaseXListViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * CRM 列表 --> 所有的CRM 应用列表
 * 
 */
public class SDCrmListActivity extends BaseXListViewActivity {

	private LayoutListAdapter<SDApp> appAdapter;
	private List<SDApp> appList = new ArrayList<SDApp>();

	/**
	 * 初始化应用列表
	 */
	private void initAppList() {
		appList.add(new SDApp("市场管理", R.drawable.sd_market_manager, "S"));
		appList.add(new SDApp("客户管理", R.drawable.img_customer, "K"));
		appList.add(new SDApp("数据中心", R.drawable.img_data, "S"));
		appList.add(new SDApp("销售管理", R.drawable.img_sale, "X"));
	}

	@Override
	public int getListViewId() {
		return R.id.list;
	}

	@Override
	public void onLoadMore() {
		// All entries are local, so this just ends the loading state at once.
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
		setTopTitle("CRM应用");
		initAppList();
		// The adapter is created only once and is built on appList, so it shows the entries added
		// just above.
		if (appAdapter == null)
			appAdapter = new CrmAppAdapter(this, this, appList,
					R.layout.sd_app_list_item);
		listView.setPullLoadEnable(false);
		listView.setAdapter(appAdapter);
		listView.setOnItemClickListener(new CrmListItemClickListener(this));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_app_list_layout;
	}
}
