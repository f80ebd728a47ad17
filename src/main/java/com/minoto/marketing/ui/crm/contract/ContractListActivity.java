/*
 * Paged list of sales contracts. fetchData posts type, userId and the current page number to
 * contract/list and passes the reply, parsed as ContractBeanListReceiver, to
 * ContractListRequestCallback. The base class supplies the list view and the page index. Returning
 * from a started screen with RESULT_OK triggers a new fetch, and the contract detail screen always
 * returns that result.
 */
package com.minoto.marketing.ui.crm.contract;

import android.content.Intent;
import android.widget.AdapterView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.ContractBean;
import com.minoto.marketing.bean.dao.ContractBeanListReceiver;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ContractListActivity extends BaseLoadMoreDataActivity {
	/**
	 * Sent as the list type; it stays 1 here.
	 */
	int type = 1;
	LayoutListAdapter<ContractBean> adapter;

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
		if (resultCode == RESULT_OK) {
			fetchData();
		}
	}

	@Override
	protected void initAdapter() {
		titleView.setText("销售合同");
		addLeftIconAction(R.drawable.folder_back);
		// The add button is handled by MenuClickListener.
		addRightIconButton(R.drawable.add, new MenuClickListener(this));
	}

	@Override
	protected void fetchData() {

		// The adapter is created and attached once and reused across reloads, so a further page
		// keeps the list's place; its click listener is reset on every fetch.
		if (adapter == null) {
			adapter = new ContractListAdapter(this);
			listView.setAdapter(adapter);
		}

		// The adapter also serves as the item click listener, opening the detail screen for the
		// tapped contract.
		listView.setOnItemClickListener((AdapterView.OnItemClickListener) adapter);

		String requestUrl = UrlBuilder.create().append("contract")
				.append("list").toString();

		List<NameValuePair> arrayList = new ArrayList();
		arrayList.add(new BasicNameValuePair("type", String.valueOf(type)));
		arrayList.add(new BasicNameValuePair("userId", userId));
		arrayList.add(new BasicNameValuePair("pageNumber", String
				.valueOf(getPageIndex())));

		// params is rebuilt on each fetch, so the body carries only the current page number.
		params = new com.lidroid.xutils.http.RequestParams();
		params.addBodyParameter(arrayList);
		
		chatHelper.send(requestUrl, params,
				false, new ContractListRequestCallback(this, ContractBeanListReceiver.class));
	}
	
	 com.lidroid.xutils.http.RequestParams params;

}
