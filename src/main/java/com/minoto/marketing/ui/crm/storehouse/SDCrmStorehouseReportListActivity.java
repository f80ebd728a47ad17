/*
 * Lists storehouse business reports page by page for the current user, with a popup menu holding
 * add and search items. fetchData posts storeReport/list with the user id and page number, and the
 * reply goes to ReportListCallback. onActivityResult repeats that fetch after request code 1
 * returns OK. attachUsers joins each report to its local user record.
 */
package com.minoto.marketing.ui.crm.storehouse;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CrmStoreHouseReportAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.dao.SDWorkHouseReportEntity;
import com.minoto.marketing.bean.receiver.SDWorkHouseReportInfo;
import com.minoto.marketing.ui.crm.BaseCrmListActivity;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 仓库业务报告（仓库申请）列表
 */
public class SDCrmStorehouseReportListActivity extends BaseCrmListActivity<SDWorkHouseReportEntity>{

	private void setupAdapter(){
		// onItemClick2 casts adapter back to this type, so it must stay a
		// CrmStoreHouseReportAdapter.
		adapter = new CrmStoreHouseReportAdapter(this);
		listView.setAdapter(adapter);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.sd_xlist_hastitle;
	}
	
	@Override
	public int getListViewId() {
		return R.id.lvXList;
	}
	
	MenuPopupWindow menuWindow;
	@Override
	protected void initAdapter() {
		List<MyMenuItem> hotItems = new ArrayList<MyMenuItem>();
		hotItems.add(new MyMenuItem("添加", R.drawable.topmenu_storehouse_business));
		hotItems.add(new MyMenuItem("查找", R.drawable.topmenu_search));
		// The popup is built here, but the right icon button is wired to
		// ReportListFilterClickListener instead.
		menuWindow = new MenuPopupWindow(this, hotItems);
		menuWindow.setOnItemClickListener(new ReportListClickListener(this));
		setTopTitle("仓库业务");
		addLeftIconAction(R.drawable.folder_back);
		setupAdapter();
		addRightIconButton(R.drawable.add,new ReportListFilterClickListener(this));
	}
	
	
	@Override
	public void onItemClick2(AdapterView<?> parent, View view, int position, long id) {
		CrmStoreHouseReportAdapter reportAdapter = (CrmStoreHouseReportAdapter) adapter;
		reportAdapter.onItemClick(parent, view, position, id);
	}
	
	RequestParams requestParams;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with RESULT_OK reloads; other results leave the list as it is.
		if(resultCode==RESULT_OK && requestCode==1) {
			fetchData();
		}
	}
	
	@Override
	protected void fetchData() {
		String url = UrlBuilder.create().append("storeReport").append("list").toString();
		requestParams = new RequestParams();
		requestParams.addBodyParameter(new BasicNameValuePair("userId", userId));
		// The page number comes from getPageIndex, so load-more and refresh differ only in that
		// value.
		requestParams.addBodyParameter(new BasicNameValuePair("pageNumber", String.valueOf(getPageIndex())));
		chatHelper.send(url, requestParams, false, new ReportListCallback(this, SDWorkHouseReportInfo.class));
	}

	/**
	 * Modifies the given list in place and returns the same list. A report whose user id has no
	 * local user keeps whatever user entity it already had.
	 */
	List<SDWorkHouseReportEntity> attachUsers(List<SDWorkHouseReportEntity> list) {
		for(int i=0; i<list.size(); i++) {
			SDUserEntity userEntity = userDao.findUser(String.valueOf(list.get(i).getUserId()));
			if(userEntity!=null) {
				list.get(i).setUserEntity(userEntity);
			}
		}
		return list;
	}
}
