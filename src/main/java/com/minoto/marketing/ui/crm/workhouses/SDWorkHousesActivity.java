package com.minoto.marketing.ui.crm.workhouses;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.ui.crm.storehouse.SDCrmStorehouseInAndOutApplayListActiviity;
import com.minoto.marketing.ui.crm.storehouse.SDCrmStorehouseQueryListActivity;
import com.minoto.marketing.ui.crm.storehouse.SDCrmStorehouseReportListActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.RedPointLayout;

/**
 * 仓库：仓库查询、仓库业务和出入库申请的入口；查询和业务显示未读数
 */
public class SDWorkHousesActivity extends BaseActivity {

	private RedPointLayout queryRedPoint;
	private RedPointLayout reportRedPoint;
	/**
	 * Both counts are cached by onResume. onClick subtracts these cached values, not fresh reads.
	 */
	private int queryCount;
	private int reportCount;

	@Override
	protected int getLayoutId() {
		return R.layout.sd_activity_workhouses;
	}

	@Override
	protected void initViews() {
		addLeftIconAction(R.drawable.folder_back);
		setTopTitle("仓库");
		findViewById(R.id.store_query).setOnClickListener(this);
		findViewById(R.id.store_report).setOnClickListener(this);
		findViewById(R.id.store_inout).setOnClickListener(this);
		queryRedPoint = (RedPointLayout) findViewById(R.id.store_query_red_icon);
		reportRedPoint = (RedPointLayout) findViewById(R.id.store_report_red_icon);
	}

	@Override
	protected void onResume() {
		super.onResume();
		queryCount = (int) PreferenceUtil.get(this, "plush_store_query_count", 0);
		reportCount = (int) PreferenceUtil.get(this, "plush_store_report_count", 0);
		showCount(queryRedPoint, queryCount);
		showCount(reportRedPoint, reportCount);
	}

	/**
	 * Zero or a negative count hides the red point. Otherwise the number is shown.
	 */
	private void showCount(RedPointLayout redPoint, int count) {
		if (count > 0) {
			redPoint.setRePointVisibility(1);
			redPoint.setPointText(String.valueOf(count));
		} else {
			redPoint.setRePointVisibility(0);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent = new Intent();
		// The total is read once, before any count is zeroed. Example: total 5, query 2 gives a
		// new total of 3.
		int storeCount = (int) PreferenceUtil.get(this, "plush_store_count", 0);
		switch (v.getId()) {
		case R.id.store_query:
			// 进入后清除该项未读数，并从仓库总未读数中减去
			PreferenceUtil.put(this, "plush_store_query_count", 0);
			// Uses queryCount from the last onResume. A count that changed since then is not
			// reflected.
			PreferenceUtil.put(this, "plush_store_count", storeCount - queryCount);
			queryRedPoint.setRePointVisibility(0);
			intent.setClass(this, SDCrmStorehouseQueryListActivity.class);
			break;
		case R.id.store_report:
			PreferenceUtil.put(this, "plush_store_report_count", 0);
			PreferenceUtil.put(this, "plush_store_count", storeCount - reportCount);
			reportRedPoint.setRePointVisibility(0);
			intent.setClass(this, SDCrmStorehouseReportListActivity.class);
			break;
		// In/out applications have no unread count, so the total is left untouched.
		case R.id.store_inout:
			intent.setClass(this, SDCrmStorehouseInAndOutApplayListActiviity.class);
			break;
		default:
			// Unknown ids return here, so no activity is started with an empty intent.
			return;
		}
		startActivity(intent);
	}
}
