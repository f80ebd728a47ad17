/*
 * Paged list of sales chances. fetchData creates the adapter on first use and posts userId, the
 * current page and listType to chance/list1, and ChanceListCallback fills the adapter. The
 * top-right menu changes listType and refreshes, opens the add screen or starts a search. Any
 * RESULT_OK returned from a screen opened for result triggers a new fetch.
 */
package com.minoto.marketing.ui.crm.chance;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.ChanceBeanListReceiver;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ChanceListActivity extends BaseLoadMoreDataActivity {
	
	private List<NameValuePair> requestParamList = new ArrayList<NameValuePair>();
	private String requestUrl;
	/**
	 * Kept in a field so the search menu entry can reuse the last request's parameters.
	 */
	RequestParams requestParams;
	ChanceListAdapter adapter;
	/**
	 * Values 1 to 4, set from menu positions 0 to 3; 1 is the default.
	 */
	int listType = 1;
	@Override
	public int getListViewId() {
		return R.id.list;
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.chance_list_activity_layout;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == Activity.RESULT_OK) {
			// RESULT_OK comes back from the detail screen, so the current page is fetched again
			// after viewing a chance.
			fetchData();
		}
	}

	@Override
	protected void initAdapter() {
		setTopTitle("销售机会");
		addLeftIconAction(R.drawable.folder_back);
		addRightIconButton(R.drawable.add, new MoreMenuClickListener(this));

	}

	@Override
	protected void fetchData() {
		// The adapter is created and attached once and reused on every fetch, so switching menus
		// keeps the same instance and a further page keeps the list's place.
		if(adapter == null) {
			adapter = new ChanceListAdapter(this);
			listView.setAdapter(adapter);
		}
		// Every list type uses one URL; the server tells them apart by the listType parameter.
		requestUrl = UrlBuilder.create().append("chance").append("list1").toString();
		// The shared list is cleared so parameters from the previous fetch are not sent twice.
		requestParamList.clear();
		requestParamList.add(new BasicNameValuePair("userId", userId));
		requestParamList.add(new BasicNameValuePair("pageNumber", String.valueOf(getPageIndex())));
		requestParamList.add(new BasicNameValuePair("listType", String.valueOf(listType)));
		requestParams = new RequestParams() ;
		requestParams.addBodyParameter(requestParamList);
		chatHelper.sendRequest(requestUrl, requestParams, false, new ChanceListCallback(this, ChanceBeanListReceiver.class));
		// A new item listener is attached after each request is sent.
		listView.setOnItemClickListener(new ChanceListItemClickListener(this));
	}
}
