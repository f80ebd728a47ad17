/*
 * Lists the visible-range names passed in the work_circle_data extra. A non-empty list is bound
 * through SelectedStringAdapter with auto-load, pull refresh and dividers turned off; refresh and
 * load-more only end the loading state.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.ui.base.BaseXListViewActivity;
import com.minoto.marketing.util.ResourceUtil;

import java.util.List;

/**
 * 显示已选的可见范围
 */
public class ShowSelectedWCActivity extends BaseXListViewActivity {
	private List<String> selectedRanges;
	private LayoutListAdapter<String> adapter;

	private void initAdapter() {
		adapter = new SelectedStringAdapter(this, this, selectedRanges, R.layout.sd_show_workcircle_item);
	}

	@Override
	public int getListViewId() {
		return R.id.lv_list;
	}

	@Override
	public void onRefresh() {
		// There is nothing to fetch, so ending the load just stops the refresh that initViews
		// started.
		onLoadComplete();
	}

	@Override
	public void onLoadMore() {
		onLoadComplete();
	}

	@Override
	protected void initViews() {
		super.initViews();
		setTopTitle(ResourceUtil.getString(this, R.string.send_range));
		addLeftIconAction(R.drawable.folder_back);
		listView.autoRefresh();
		Intent intent = getIntent();
		selectedRanges = (List<String>) intent.getSerializableExtra("work_circle_data");
		// A null or empty extra leaves the list without an adapter.
		if (null != selectedRanges && !selectedRanges.isEmpty()) {
			initAdapter();
			listView.setAdapter(adapter);
			// 隐藏分页控件
			listView.setAutoLoadEnable(false);
			listView.setDividerHeight(0);
			listView.setPullRefreshEnable(false);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_xlistview;
	}

}
