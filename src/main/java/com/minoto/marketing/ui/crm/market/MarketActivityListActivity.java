package com.minoto.marketing.ui.crm.market;

import android.content.Intent;
import android.widget.AdapterView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.MarketActivityBean;
import com.minoto.marketing.bean.dao.MarketActivityBeanListReceiver;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;

/**
 * 市场活动分页列表
 */
public class MarketActivityListActivity extends BaseLoadMoreDataActivity {
	LayoutListAdapter<MarketActivityBean> adapter;
	/** 最近一次列表请求的参数，查找时沿用 */
	RequestParams requestParams;

	@Override
	public int getListViewId() {
		return R.id.lvXList;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_xlist_hastitle;
	}

	/**
	 * Any RESULT_OK reloads the list, whatever the request code. Both the detail screen and the
	 * add menu can trigger it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			fetchData();
		}
	}

	@Override
	protected void initAdapter() {
		setTopTitle("市场活动");
		addLeftIconAction(R.drawable.folder_back);
		addRightIconButton(R.drawable.add, new MarketActivityMenuClickListener(this));
		adapter = new MarketActivityListAdapter(this);
		listView.setAdapter(adapter);
		// This cast works only because MarketActivityListAdapter implements OnItemClickListener.
		// Another adapter type here would throw ClassCastException.
		listView.setOnItemClickListener((AdapterView.OnItemClickListener) adapter);
	}

	/**
	 * Builds a new parameter set on every load, so requestParams always holds the last page
	 * requested. The page comes from getPageIndex().
	 */
	@Override
	protected void fetchData() {
		String url = UrlBuilder.create().append("marketing").append("listAll").toString();
		requestParams = new RequestParams();
		requestParams.addBodyParameter("userId", userId);
		requestParams.addBodyParameter("companyId", companyId);
		requestParams.addBodyParameter("pageNumber", String.valueOf(getPageIndex()));
		chatHelper2.post(url, requestParams, false,
				new MarketActivityListCallback(this, MarketActivityBeanListReceiver.class));
	}
}
