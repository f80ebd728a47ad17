/*
 * Shows the detail of one in/out warehouse application. initViews reads the marketid extra and
 * puts a StorehouseApplayDetailClickListener on the content layout, and onStart runs refreshData
 * each time the screen becomes visible.
 */
package com.minoto.marketing.ui.crm.storehouse;

import android.content.Context;
import android.widget.LinearLayout;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseActivity;

/**
 * 进出仓申请详情
 *
 */
public class SDCrmStorehouseApplayDetailActivity extends BaseActivity {

	/**
	 * Comes from the marketid intent extra and stays 0 when that extra is absent.
	 */
	private int marketId = 0;
	private int pageIndex = 0;
	private Context context;
	private LinearLayout contentLayout;
	
	@Override
	protected int getLayoutId() {
		return R.layout.sd_market_approval_detail;
	}

	@Override
	protected void initViews() {
		setTopTitle("进出仓申请详情");
		addLeftIconAction(R.drawable.folder_back);
		marketId = getIntent().getIntExtra("marketid", 0);
		initMarketId();
		context = this;
		contentLayout = (LinearLayout) findViewById(R.id.ll_content);
		contentLayout.setOnClickListener(new StorehouseApplayDetailClickListener(this));
	}
	

	private void initMarketId() {
	}

	@Override
	protected void onStart() {
		super.onStart();
		refreshData();
	}

	private void refreshData() {
		loadData();
	}

	private void loadData() {
	}

}
