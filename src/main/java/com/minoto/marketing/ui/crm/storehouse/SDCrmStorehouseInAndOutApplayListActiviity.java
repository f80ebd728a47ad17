/*
 * Lists in/out warehouse applications with paged loading. initAdapter sets the title, an add
 * button and the item click listener. Each fetchData call posts the company id and the current
 * page to the marketSurvey list endpoint and then installs a fresh StorehouseInOutAdapter over
 * dataList.
 */
package com.minoto.marketing.ui.crm.storehouse;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDMarketResearchEntity;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 
 *   进出仓申请列表
 */
public class SDCrmStorehouseInAndOutApplayListActiviity extends BaseLoadMoreDataActivity {

	/**
	 * Every adapter built in setupListAdapter wraps this same list instance.
	 */
	List<SDMarketResearchEntity> dataList = new ArrayList<SDMarketResearchEntity>();

	private LayoutListAdapter<SDMarketResearchEntity> adapter;
	
	final void onPrepare() {
	}
	
	private void setupListAdapter() {
		adapter = new StorehouseInOutAdapter(this, this, dataList,
				R.layout.sd_crm_competior_item);

		listView.setAdapter(adapter);
	}
	
	@Override
	public int getListViewId() {
		return R.id.lvXList;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_xlist_hastitle;
	}

	@Override
	protected void initAdapter() {

		setTopTitle("进出仓申请");
		addLeftIconAction(R.drawable.folder_back);
		listView.setDividerHeight(2);
		addRightIconButton(R.drawable.add, new StorehouseAddReportClickListener(this));
		listView.setOnItemClickListener(new StorehouseInOutItemClickListener(this));
	}

	@Override
	protected void fetchData() {

		String userId = (String) PreferenceUtil.get(this, "user_id", "");
		String companyId = (String) PreferenceUtil.get(this, "company_id", "");

		String url = UrlBuilder.create().append("marketSurvey").append("list")
				.toString();

		RequestParams params = new RequestParams();

		params.addBodyParameter(new BasicNameValuePair("companyId", companyId));
		// The page number comes from the load-more base class and is sent in the body as text.
		params.addBodyParameter(new BasicNameValuePair("pageNumber", String.valueOf(getPageIndex())));

		chatHelper.request(url, params, false,
				new StorehouseInOutResponseHandler(this));

		// Runs after the request is queued, so each fetch, including a load-more, replaces the
		// list view's adapter with a new one.
		setupListAdapter();
	}


}
