/*
 * Paged list of sale applications. fetchData posts the company, user and page number to
 * tsaleApproval/list. SaleApplyResponseCallback handles the reply. The adapter is created in
 * initAdapter, and item taps are passed on to it. The top-right button and a two-entry popup (add,
 * search) offer further actions. A RESULT_OK from a child screen with request code 1 reloads the
 * list.
 */
package com.minoto.marketing.ui.crm.sale;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CrmSaleApplyAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.dao.SaleApply;
import com.minoto.marketing.bean.receiver.SaleApplyInfo;
import com.minoto.marketing.ui.crm.BaseCrmListActivity;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SDSaleApplyListActivity extends BaseCrmListActivity<SaleApply> {
	MenuPopupWindow popupMenu;
	private List<SaleApply> applies = new ArrayList<>();
	/**
	 * Rebuilt on every fetch, so it always holds the latest page number.
	 */
	RequestParams httpParams;;
	CrmSaleApplyAdapter adapter3;

	private void initListAdapter() {
		adapter3 = new CrmSaleApplyAdapter(this);
		listView.setAdapter(adapter3);
	}

	/**
	 * Changes the given list in place and returns that same list. Records whose user is not found
	 * locally keep their previous user entity.
	 */
	List<SaleApply> attachUserEntities(List<SaleApply> applies) {
		for (int i = 0; i < applies.size(); i++) {
			SDUserEntity u = userDao.findUser(String.valueOf(applies.get(i).getApplyUserId()));
			if (u != null) {
				applies.get(i).setUserEntity(u);
			}
		}
		return applies;
	}

	@Override
	public int getListViewId() {
		return R.id.apply_listview;
	}

	@Override
	public void onItemClick2(AdapterView<?> l, View v, int p, long id) {
		// The adapter decides what a tap opens.
		adapter3.onItemClick(l, v, p, id);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_sale_apply_list;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK)
				fetchData();
			break;
		default:
			break;
		}
	}

	@Override
	protected void initAdapter() {
		// Entry order sets the menu positions: 0 is add and 1 is search.
		List<MyMenuItem> menuItems = new ArrayList<>();
		menuItems.add(new MyMenuItem("添加", R.drawable.topmenu_sale_apply));
		menuItems.add(new MyMenuItem("查找", R.drawable.topmenu_search));

		popupMenu = new MenuPopupWindow(SDSaleApplyListActivity.this, menuItems);
		popupMenu.setOnItemClickListener(new SaleApplyListOptionListener(SDSaleApplyListActivity.this));
		setTopTitle(getString(R.string.sale_apply));
		addLeftIconAction(R.drawable.folder_back);
		addRightIconButton(R.drawable.add, new SaleApplyClickListener(SDSaleApplyListActivity.this));

		initListAdapter();
	}

	@Override
	protected void fetchData() {
		String url = UrlBuilder.create().append("tsaleApproval").append("list").toString();
		List<NameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("companyId", companyId));
		params.add(new BasicNameValuePair("userId", userId));
		params.add(new BasicNameValuePair("pageNumber", String.valueOf(getPageIndex())));
		httpParams = new RequestParams();
		httpParams.addBodyParameter(params);
		// Uses chatHelper2 for list requests, while the detail screens use chatHelper.
		chatHelper2.post(url, httpParams, false, new SaleApplyResponseCallback(this, SaleApplyInfo.class));
	}
}
