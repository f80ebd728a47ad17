/*
 * Validates the add-cost form in ApplyCostAddAvtivity and fills in the activity's modifyCost
 * entry, creating it if needed. It then returns the entry to the caller as the "data" result extra
 * with RESULT_OK and closes the activity.
 */
package com.minoto.marketing.ui.workcircle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.CostDetailEntity;
import com.minoto.marketing.view.dialog.ToastUtil;

class CostAddSubmitListener implements View.OnClickListener {
	final ApplyCostAddAvtivity activity;

	CostAddSubmitListener(ApplyCostAddAvtivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Goods is checked before money, so only one toast is shown per tap. Whitespace-only goods
		// text passes this check.
		if (activity.goodsEdit.getText().toString().equals("")) {
			ToastUtil.showShort(activity.getString(R.string.p_goods));
		} else if (activity.moneyEdit.getText().toString().equals("")) {
			ToastUtil.showShort(activity.getString(R.string.p_money));
		} else {
			// When an existing entry was passed in for editing, it is updated in place instead of
			// being replaced.
			if (activity.modifyCost == null) {
				activity.modifyCost = new CostDetailEntity();
			}
			activity.modifyCost.setGoods(activity.goodsEdit.getText().toString().trim());
			String rightText; // 处理金额为去掉最后 . 字符串
			// A trailing decimal point is dropped, so "12." is stored as "12". Only one trailing
			// dot is removed.
			if (activity.moneyEdit.getText().toString().endsWith(".")) {
				rightText = activity.moneyEdit.getText().toString().substring(0, activity.moneyEdit.getText().length() - 1);
			} else {
				rightText = activity.moneyEdit.getText().toString();
			}
			activity.modifyCost.setMoney(rightText);
			activity.modifyCost.setRemark(activity.remarkEdit.getText().toString().trim());
			Intent intent = new Intent();
			// The entity is sent whole as an extra, so CostDetailEntity must be storable in an
			// Intent.
			intent.putExtra("data", activity.modifyCost);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
}
