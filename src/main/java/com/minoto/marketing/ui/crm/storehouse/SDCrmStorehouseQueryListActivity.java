/*
 * Paged list of warehouse queries. initAdapter builds a two-item popup menu, an add button, and a
 * CrmStoreHouseQueryAdapter that also handles row taps. fetchData posts the user id and the page
 * to the storeInquiry list endpoint with QueryListCallback, which can reach attachUserEntities
 * through the static bridge.
 */
package com.minoto.marketing.ui.crm.storehouse;

import android.content.Intent;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CrmStoreHouseQueryAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.dao.SDWorkHouseReportEntity;
import com.minoto.marketing.bean.receiver.SDWorkHouseReportInfo;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 仓库查询
 *
 */
public class SDCrmStorehouseQueryListActivity extends BaseLoadMoreDataActivity {

	@Override
	public int getListViewId() {
		return R.id.lvXList;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_xlist_hastitle;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with RESULT_OK triggers a reload; other codes and cancelled results
		// are ignored.
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
			case 1:
				fetchData();
				break;
			}

		}
	}

	private List<SDWorkHouseReportEntity> dataList = new ArrayList<SDWorkHouseReportEntity>();

	CrmStoreHouseQueryAdapter adapter;

	@Override
	protected void initAdapter() {
		setTopTitle("仓库查询");
		addLeftIconAction(R.drawable.folder_back);
		List<MyMenuItem> list = new ArrayList<MyMenuItem>();
		list.add(new MyMenuItem("添加", R.drawable.topmenu_storehouse_query));
		list.add(new MyMenuItem("查找", R.drawable.topmenu_search));
		menuView = new MenuPopupWindow(this, list);
		menuView.setOnItemClickListener(new QueryListClickListener(this));

		listView.setDividerHeight(2);
		addRightIconButton(R.drawable.add, new QueryListFilterClickListener(this));
		setupListAdapter();
	}

	private void setupListAdapter() {
		adapter = new CrmStoreHouseQueryAdapter(this);
		listView.setAdapter(adapter);
		// The adapter is both the data source and the item click listener, so row taps are handled
		// inside CrmStoreHouseQueryAdapter.
		listView.setOnItemClickListener(adapter);
	}

	MenuPopupWindow menuView;

	// Package-level access for the response callback
	static List attachUserEntities(SDCrmStorehouseQueryListActivity activity, List list) {
		// The list is raw, so its elements are cast to SDWorkHouseReportEntity only when the
		// private method reads them, and a list of another type fails there.
		return activity.attachUserEntities(list);
	}

	private List<SDWorkHouseReportEntity> attachUserEntities(List<SDWorkHouseReportEntity> dataList) {
		// Updates the entries in place and returns the same list. Each userId is turned into a
		// string for userDao.findUser, so 42 becomes "42". When no user is found, the entry is
		// left unchanged.
		for (int i = 0; i < dataList.size(); i++) {
			SDUserEntity userEntity = userDao.findUser(String.valueOf(dataList.get(i).getUserId()));
			if (userEntity != null) {
				dataList.get(i).setUserEntity(userEntity);
			}
		}
		return dataList;
	}

	RequestParams requestParams;

	@Override
	protected void fetchData() {
		String url = UrlBuilder.create().append("storeInquiry").append("list").toString();
		// Each fetch replaces the stored RequestParams, so the field holds the parameters of the
		// latest request.
		requestParams = new RequestParams();
		requestParams.addBodyParameter(new BasicNameValuePair("userId", userId));
		requestParams.addBodyParameter(new BasicNameValuePair("pageNumber", String.valueOf(getPageIndex())));
		chatHelper.request(url, requestParams, false, new QueryListCallback(this, SDWorkHouseReportInfo.class));

	}

}
