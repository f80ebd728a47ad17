/*
 * Visit hub screen with two entries, the visit plan list and the visit photo share feed, plus a
 * red badge for pending visit approvals. initViews seeds the badge from the stored
 * plush_visit_apply_count. An observer registered with BadgeCountNotifier then keeps it up to
 * date, and onDestroy removes that observer. Opening the plan list clears the badge and subtracts
 * the approval count from the stored sale-visit and total sales counters.
 */
package com.minoto.marketing.ui.crm.visit;

import android.content.Intent;
import android.view.View;

import com.minoto.im.counter.BadgeCountNotifier;
import com.minoto.im.counter.CountListener;
import com.minoto.im.counter.EntityCallbackObserver;
import com.minoto.im.entity.BadgeCount;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.ui.workcircle.ShareActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.RedPointLayout;

public class SDVisitActivity extends BaseActivity implements CountListener{

	private EntityCallbackObserver messageObserver;//消息监听了
	private int applyCount = 0;
	private View visitPlanView;
	private View visitPicView;

	
	private RedPointLayout redPointLayout;

	@Override
	public void onCountChanged(BadgeCount range) {
		// Only tag 10 is handled. A count of zero or less leaves the badge as it was rather than
		// hiding it.
		switch (range.getTag()) {
		case 10:
			// 拜访审批数量
			applyCount = range.getCount();
			SDLogUtil.debug("plush_visit_apply_count =" + applyCount);
			if (applyCount > 0) {
				redPointLayout.setRePointVisibility(1);
				redPointLayout.setPointText(String.valueOf(applyCount));
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void initViews() {
		messageObserver = new EntityCallbackObserver(this);
		BadgeCountNotifier.getInstance().addObserver(messageObserver);

		addLeftIconAction(R.drawable.folder_back);
		setTopTitle(getString(R.string.visit));

		visitPlanView = findViewById(R.id.visit_plan);
		visitPicView = findViewById(R.id.visit_pic);
		redPointLayout = (RedPointLayout) findViewById(R.id.visit_apply_red_icon);
		
		visitPlanView.setOnClickListener(this);
		visitPicView.setOnClickListener(this);
		
		// The cast needs the preference to be stored as an int. The default of 0 hides the badge.
		applyCount = (Integer) PreferenceUtil.get(this,
				"plush_visit_apply_count", 0);
		if (applyCount > 0) {
			redPointLayout.setRePointVisibility(1);
			redPointLayout.setPointText(String.valueOf(applyCount));
		} else {
			redPointLayout.setRePointVisibility(0);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_sdvisit;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		Intent intent = new Intent();
		// Both counters are read before the switch so the plan branch can subtract applyCount from
		// them. For example, saleCount 5, totalSale 8 and applyCount 3 store 2 and 5.
		int saleCount = (Integer) PreferenceUtil.get(this,
				"plush_sale_visit_count", 0);
		int totalSale = (Integer) PreferenceUtil.get(this,
				"plush_sales_count", 0);

		switch (v.getId()) {

		case R.id.visit_plan:
			// The stored approval count is reset together with the badge, so a later initViews
			// starts with it hidden.
			redPointLayout.setRePointVisibility(0);
			PreferenceUtil.put(this, "plush_visit_apply_count", 0);
			PreferenceUtil.put(this, "plush_sale_visit_count",
					saleCount - applyCount);
			PreferenceUtil.put(this, "plush_sales_count", totalSale - applyCount);
			intent.setClass(this, VisitPlanActivity.class);
			startActivity(intent);
			break;
		case R.id.visit_pic:
			intent.setClass(this, ShareActivity.class);
			// share_type 2 and circle_id -1 are extras read by ShareActivity.
			intent.putExtra("share_type", 2);
			intent.putExtra("circle_id", -1);
			startActivity(intent);
			break;
		default:
			break;
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters the observer added in initViews so badge updates stop reaching this
		// destroyed activity.
		BadgeCountNotifier.getInstance().deleteObserver(messageObserver);
	}

}
