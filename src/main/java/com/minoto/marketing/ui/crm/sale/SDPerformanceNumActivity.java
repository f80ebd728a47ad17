/*
 * Lists performance-count records and lets the user open one, add a new one or search them.
 * fetchData posts the company, user and page number to performance/list. PerformanceNumHandler
 * then calls replacePerformances or appendPerformances, and these attach local user records and
 * refresh the adapter. The adapter wraps the same performances list that those methods change, so
 * the list updates in place. Child screens started with request code 1 trigger a reload when they
 * return RESULT_OK.
 */
package com.minoto.marketing.ui.crm.sale;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.PerformanceNumAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.Performance;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.PerformanceInfo;
import com.minoto.marketing.ui.crm.BaseCrmListActivity;
import com.minoto.marketing.ui.crm.SearchUtils;
import com.minoto.marketing.view.MenuPopupWindow;
import com.minoto.marketing.view.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 业绩量列表
 */
public class SDPerformanceNumActivity extends BaseCrmListActivity<Performance> implements OnMenuItemClickListener {
	MenuPopupWindow popupMenu;
	private LayoutListAdapter<Performance> adapter2;
	/**
	 * Backing list shared with adapter2, so it must be changed in place and never reassigned.
	 */
	private List<Performance> performances = new ArrayList<>();

	private SearchUtils searchUtils = new SearchUtils();

	@Override
	public int getListViewId() {
		return R.id.apply_listview;
	}

	@Override
	public void onItemClick3(View view, int position) {
		// Position 0 opens the add screen; position 1 opens the shared search view.
		switch (position) {
		case 0:
			startActivityForResult(new Intent(this, SDPerformanceNumAddActivity.class), 1);
			break;
		case 1:
			// The search reuses the list endpoint and this screen's request parameters, and
			// matches on the "content" field.
			searchUtils.setUrl(UrlBuilder.create().append("performance").append("list").toString())
					.setAdapter(PerformanceNumAdapter.class)
					.setCondition(new String[] { "content" })
					.setListType(new PerformanceListTypeToken(this).getType())
					.setUserParams("userId")
					.setParams(buildParams())
					.startSearchView(this);
			break;
		}
	}

	/**
	 * For each record, looks up the local user by its userId and stores whatever the lookup
	 * returns, then appends all records. The adapter2 check covers calls made before
	 * initListAdapter has created the adapter.
	 */
	void appendPerformances(List<Performance> ps) {
		for (int i = 0; i < ps.size(); i++) {
			SDUserEntity u = userDao.findUser(String.valueOf(ps.get(i).getUserId()));
			ps.get(i).setUserEntity(u);
		}
		performances.addAll(ps);
		if (adapter2 != null) {
			adapter2.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick2(AdapterView<?> l, View v, int p, long id) {
		// The list position counts header views, so they are subtracted. With one header, a tap at
		// position 1 opens item 0.
		startActivityForResult(new Intent(this, SDPerformanceDetailActivity.class)
				.putExtra("pfeId", adapter2.getItems().get(p - listView.getHeaderViewsCount()).getPfeId())
				.putExtra("status", adapter2.getItems().get(p - listView.getHeaderViewsCount()).getStatus()), 1);
	}

	private RequestParams buildParams() {
		RequestParams params = new RequestParams();
		params.addBodyParameter(new BasicNameValuePair("companyId", companyId));
		params.addBodyParameter(new BasicNameValuePair("userId", userId));
		// The page number is read at call time, so each call reflects the current page index.
		params.addBodyParameter(new BasicNameValuePair("pageNumber", String.valueOf(getPageIndex())));
		return params;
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
			if (resultCode == RESULT_OK) {
				// Reload after the add or detail screen reports a change.
				fetchData();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void initAdapter() {
		setTopTitle(getString(R.string.performance_num));
		addLeftIconAction(R.drawable.folder_back);
		addRightIconButton(R.drawable.add, new PerformanceNumMenuListener(this));
	}

	@Override
	protected void fetchData() {
		String url = UrlBuilder.create().append("performance").append("list").toString();
		chatHelper2.post(url, buildParams(), false, new PerformanceNumHandler(this, PerformanceInfo.class));
	}

	final void replacePerformances(List<Performance> ps) {
		// Clears first so the list holds only the new records, as on a first-page load.
		performances.clear();
		appendPerformances(ps);
	}

	final void initListAdapter() {
		// The adapter shares the performances list, so later addAll calls appear after
		// notifyDataSetChanged.
		adapter2 = new PerformanceNumAdapter(this, performances, R.layout.activity_sale_apply);
		listView.setAdapter(adapter2);
	}
}
