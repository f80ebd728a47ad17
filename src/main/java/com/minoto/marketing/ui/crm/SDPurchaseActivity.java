/*
 * Purchase menu with three entries: plan, picture share and purchase circle, plus a red-point
 * badge for pending procurement. The badge starts from the "plush_procurement_count" preference
 * and is updated live by BadgeCountNotifier through an EntityCallbackObserver that calls
 * onCountChanged. The observer is registered in initViews and removed in onDestroy. Opening the
 * plan clears the badge and subtracts its count from the stored purchase count.
 */
package com.minoto.marketing.ui.crm;

import android.content.Intent;
import android.view.View;

import com.minoto.im.counter.BadgeCountNotifier;
import com.minoto.im.counter.CountListener;
import com.minoto.im.counter.EntityCallbackObserver;
import com.minoto.im.entity.BadgeCount;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.ui.crm.purchase.PurchasePlanActivity;
import com.minoto.marketing.ui.workcircle.ShareActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.RedPointLayout;
import com.minoto.marketing.view.percent.PercentLinearLayout;

public class SDPurchaseActivity extends BaseActivity implements CountListener {

	private int procurementCount;

	private PercentLinearLayout circleLayout;

	private View planView;
	private View picView;

	private RedPointLayout redPointLayout;

	private EntityCallbackObserver observer;

	@Override
	public void onCountChanged(BadgeCount range) {
		switch (range.getTag()) {
		// Only badge tag 8 is handled; all other tags are ignored.
		case 8:
			procurementCount = range.getCount();
			SDLogUtil.debug("plush_procurement_apply_count ="
					+ procurementCount);
			// A count of zero or less leaves the point as it was, so a live update can show the
			// badge but never hides it.
			if (procurementCount > 0) {
				redPointLayout.setRePointVisibility(1);
				redPointLayout.setPointText(String.valueOf(procurementCount));
			}
			break;
		}
	}

	@Override
	protected void initViews() {
		observer = new EntityCallbackObserver(this);
		BadgeCountNotifier.getInstance().addObserver(observer);
		planView = findViewById(R.id.pl_order);
		picView = findViewById(R.id.pl_pic);
		circleLayout = (PercentLinearLayout) findViewById(R.id.ll_purchase_circle);
		redPointLayout = (RedPointLayout) findViewById(R.id.procurement_red_icon);
		addLeftIconAction(R.drawable.folder_back);
		setTopTitle(getResources().getString(R.string.purchase));

		planView.setOnClickListener(this);
		picView.setOnClickListener(this);
		circleLayout.setOnClickListener(this);

		// The circle entry is hidden unless the user's space types include 4.
		if (!userDao.findSpaceTypes(userId, userType).contains(4))
			findViewById(R.id.mrl_purchase_circle)
					.setVisibility(View.GONE);

		procurementCount = (int) PreferenceUtil.get(this,
				"plush_procurement_count", 0);

		if (procurementCount > 0) {
			redPointLayout.setRePointVisibility(1);
			redPointLayout.setPointText(String.valueOf(procurementCount));
		} else {
			redPointLayout.setRePointVisibility(0);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_activity_purchase;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent = new Intent();
		int purchaseCount = (int) PreferenceUtil.get(this,
				"plush_purchase_count", 0);
		switch (v.getId()) {
		case R.id.pl_order:
			redPointLayout.setRePointVisibility(0);
			// The badge's preference is reset, while procurementCount keeps its value, so the
			// subtraction below still uses it.
			PreferenceUtil.put(this, "plush_procurement_count", 0);
			// For example, a purchase count of 5 and a procurement count of 2 store 3.
			PreferenceUtil.put(this, "plush_purchase_count",
					purchaseCount - procurementCount);
			intent.setClass(this, PurchasePlanActivity.class);
			break;
		case R.id.pl_pic:
			intent.setClass(this, ShareActivity.class);
			intent.putExtra("circle_id", -1);
			intent.putExtra("share_type", 3);
			break;
		case R.id.ll_purchase_circle:
			intent.setClass(this, CircleListActivity.class);
			// Business type 34 is the procurement circle, the same value SendCircleMsgActivity
			// maps to the procurementSpace save URL.
			intent.putExtra("business_type", 34);
			break;
		}
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the observer stops badge updates from reaching this screen after it is
		// destroyed.
		BadgeCountNotifier.getInstance().deleteObserver(observer);
	}
}
