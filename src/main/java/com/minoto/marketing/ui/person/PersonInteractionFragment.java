/*
 * Shows a pull-to-refresh list of placeholder interaction rows and opens an action dialog when any
 * row is tapped. initView creates the string list, seeds it, wires the XListView with this
 * fragment as its listener and adapter, and builds the five-option dialog. A pull down or a pull
 * up posts a runnable that fires two seconds later, appends rows, redraws through the
 * package-visible adapter and calls finishLoading. The items list and the adapter are shared with
 * those runnables, so initView must run before any refresh or load.
 */
package com.minoto.marketing.ui.person;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.ui.base.BaseFragment;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.view.dialog.OptionDialog;
import com.minoto.marketing.view.dialog.OptionDialogListener;
import com.minoto.marketing.view.xlistview.XListView;
import com.minoto.marketing.view.xlistview.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class PersonInteractionFragment extends BaseFragment implements AdapterView.OnItemClickListener, OptionDialogListener, XListViewListener{
	
	private XListView listView;
	private Handler handler = new Handler();
	private OptionDialog actionDialog;

	LayoutListAdapter<String> adapter;
	
	private List<String> items;
	
	/**
	 * Each call appends the strings "0" to "9" without clearing, so the list grows by ten per
	 * call. items must already have been created in initView.
	 */
	final void fillData() {
		for (int i = 0; i < 10; i++) {
			items.add(String.valueOf(i));
		}
	}

	@Override
	protected void initView(View view) {
		listView = (XListView) view.findViewById(R.id.lv);
		
		// The list must exist before fillData seeds it and before the adapter is built over it.
		items = new ArrayList<String>();
		fillData();
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setAutoLoadEnable(true);
		listView.setXListViewListener(this);
		// The current time in month-day hour:minute form, for example "03-07 14:05", is shown as
		// the last refresh time.
		String nowTime = DateUtil.formatNow("MM-dd HH:mm").toString();
		listView.setRefreshTime(nowTime);
		adapter = new PersonInteractionAdapter(this, getActivity(), items, R.layout.sd_person_interaction_fragment_list_item);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		
		actionDialog = new OptionDialog(getActivity(), new String[]{"设置提醒", "查看原文", "标记为未完成", "编辑", "删除"}, this);
		actionDialog.getTitleView().setText("请选择要执行的操作");
		// Index 4 is the last of the five options in the array above, and its view is the one
		// recoloured red.
		TextView deleteView = (TextView) actionDialog.getItemViews().get(4);
		deleteView.setTextColor(getResources().getColor(R.color.red));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_person_interaction_finish_fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		actionDialog.showDialog();
	}

	@Override
	public void onOptionClick(View parent, View view, int position, long id) {
		switch (position) {
		default:
			break;
		}
	}

	@Override
	public void clickCancelListener(View view) {
	}
	
	/**
	 * Both indicators are stopped because either a refresh or a load-more may have triggered this
	 * call, and the refresh time is stamped with now.
	 */
	final void finishLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();

		String nowTime = DateUtil.formatNow("MM-dd HH:mm").toString();
		listView.setRefreshTime(nowTime);
	}
	
	@Override
	public void onRefresh() {
		// The fragment's handler runs the refresh runnable after 2000 ms, and that runnable then
		// touches items, adapter and listView.
		handler.postDelayed(new InteractionRefreshRunnable(this), 2000);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new InteractionLoadMoreRunnable(this), 2000);
	}

}
