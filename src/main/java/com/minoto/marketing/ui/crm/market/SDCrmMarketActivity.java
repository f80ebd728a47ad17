package com.minoto.marketing.ui.crm.market;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.ui.crm.competior.SDCrmCompetitionActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.RedPointLayout;

/**
 * 市场：市场活动、市场申请、市场调研、产品和竞争的入口；市场申请显示未读数
 */
public class SDCrmMarketActivity extends BaseActivity {

	private RedPointLayout applyRedPoint;
	/**
	 * Cached by onResume. onClick subtracts this cached value, not a fresh read.
	 */
	private int applyCount;

	@Override
	protected int getLayoutId() {
		return R.layout.sd_activity_market;
	}

	@Override
	protected void initViews() {
		addLeftIconAction(R.drawable.folder_back);
		setTopTitle(getString(R.string.market));
		findViewById(R.id.market_activity).setOnClickListener(this);
		findViewById(R.id.market_apply).setOnClickListener(this);
		findViewById(R.id.market_research).setOnClickListener(this);
		findViewById(R.id.market_product).setOnClickListener(this);
		findViewById(R.id.market_competition).setOnClickListener(this);
		applyRedPoint = (RedPointLayout) findViewById(R.id.market_apply_red_icon);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 显示上次保存的市场申请未读数
		applyCount = (int) PreferenceUtil.get(this, "plush_market_apply_count", 0);
		// Zero or a negative count hides the red point.
		if (applyCount > 0) {
			applyRedPoint.setRePointVisibility(1);
			applyRedPoint.setPointText(String.valueOf(applyCount));
		} else {
			applyRedPoint.setRePointVisibility(0);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.market_activity:
			intent.setClass(this, MarketActivityListActivity.class);
			break;
		case R.id.market_apply:
			// 进入市场申请后清除其未读数，并从市场总未读数中减去
			int marketCount = (int) PreferenceUtil.get(this, "plush_market_count", 0);
			PreferenceUtil.put(this, "plush_market_apply_count", 0);
			// Uses applyCount from the last onResume. A count that changed since then is not
			// reflected.
			PreferenceUtil.put(this, "plush_market_count", marketCount - applyCount);
			applyRedPoint.setRePointVisibility(0);
			intent.setClass(this, SDCrmMarketApplayListActivity.class);
			break;
		case R.id.market_research:
			intent.setClass(this, SDCrmMarketResearchListActivity.class);
			break;
		case R.id.market_product:
			intent.setClass(this, SDCrmProductListActivity.class);
			break;
		case R.id.market_competition:
			intent.setClass(this, SDCrmCompetitionActivity.class);
			break;
		default:
			// Unknown ids return here, so no activity is started with an empty intent.
			return;
		}
		startActivity(intent);
	}
}
