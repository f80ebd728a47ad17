/*
 * Paged list of cost approval requests built on BaseLoadMoreDataActivity. fetchData posts the
 * current user id and page number to the purchase/list endpoint, and the response goes to
 * ApprovalCostListLoader. loadCosts attaches each applicant's local user record and appends the
 * page to costAdapter. The title bar menu offers add and search entries, and a receiver created
 * with the type string "4" forwards events to ApprovalCostCallback.
 */
package com.minoto.marketing.ui.workcircle;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CostAdapter;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.bean.dao.SDCostEntity;
import com.minoto.marketing.bean.receiver.SDCost;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.TaskFactory;
import com.minoto.marketing.view.MenuPopupWindow;
import com.minoto.marketing.api.UrlBuilder;

import java.util.ArrayList;
import java.util.List;

public class ApprovalCostActivity extends BaseLoadMoreDataActivity {

	protected CostAdapter costAdapter;
	

	@Override
	public int getListViewId() {
		return R.id.lv_list;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_xlistview;
	}

	@Override
	protected void onListReady() {
        // The receiver is created once the list is ready; "4" is the same type string the cost
        // detail screen passes.
        receiver = TaskFactory.createReceiver(ApprovalCostActivity.this, "4", new ApprovalCostCallback(this));
	}

	@Override
	protected void initAdapter() {
		titleView.setText(getString(R.string.cost_report));
		addLeftIconAction(R.drawable.folder_back);
		List<MyMenuItem> menuItems = new ArrayList<MyMenuItem>();
		menuItems.add(new MyMenuItem("添加", R.drawable.approval_add_icon));
		menuItems.add(new MyMenuItem("查找", R.drawable.topmenu_search));
		// The popup holds the two entries in order. ApprovalCostItemClickListener handles taps on
		// them, and the popup is also handed to the right icon button's listener.
		MenuPopupWindow m = new MenuPopupWindow(this, menuItems);
		m.setOnItemClickListener(new ApprovalCostItemClickListener(this));
		addRightIconButton(R.drawable.add, new ApprovalCostClickListener(this,m));
		setupAdapter();
	}

	private void setupAdapter() {
        // The adapter also serves as the row click listener, so row taps are handled inside
        // CostAdapter.
        listView.setAdapter(costAdapter = new CostAdapter(this));
        listView.setOnItemClickListener(costAdapter);
    }

	@Override
	protected void fetchData() {
		String requestItem = UrlBuilder
				.create().append("purchase").append("list").toString();
		com.lidroid.xutils.http.RequestParams requestParams = new com.lidroid.xutils.http.RequestParams();
		requestParams.addBodyParameter("userId",
                PreferenceUtil.getValue(this, "user_id", "").toString());
		// The page number comes from the base class, so each fetch requests the page the base
		// class is currently on.
		requestParams.addBodyParameter("pageNumber",getPageIndex()+"");
		chatHelper.send(requestItem, requestParams, false,
				new ApprovalCostListLoader(this, SDCost.class));
	}
	
	/**
	 * Returns the number of entries this page added, or 0 for a null or empty page, in which case
	 * the adapter is left untouched.
	 */
	int loadCosts(SDCost costInfo){
		final List<SDCostEntity> costs = costInfo.getData();
		int size = 0;
		if(costs != null && !costs.isEmpty()) {
			for (SDCostEntity costEntity : costs){
				int userId = costEntity.getapplyUserId();
				// Looks up the applicant by id as a string, one userDao query per entry, before
				// the rows are shown.
				costEntity.setUserEntity(userDao.findUser(""+userId));
			}
			costAdapter.addAll(costs);
			costAdapter.notifyDataSetChanged();
			size = costs.size();
		}
		return size;
	}

}
