/*
 * Binds one money row in the overview list: the amount label and value depend on the overview
 * screen's report type, and the time column shows a full date, a month name, or nothing.
 */
package com.minoto.marketing.ui.crm.sale;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.PerforMoneyEntity;

import java.util.List;

class PerformanceMoneyAdapter extends LayoutListAdapter<PerforMoneyEntity> {

	final PerformanceMoneyFragment fragment;

	PerformanceMoneyAdapter(PerformanceMoneyFragment fragment, Context context,
			List<PerforMoneyEntity> listValue, int gridItemLayout) {
		super(context, listValue, gridItemLayout);
		this.fragment = fragment;
	}

	@Override
	public void convert(CommonViewHolder helper, PerforMoneyEntity item,
			int position) {
		// Type 1 shows the cash income (pfeFinish) with its label; any other type shows the
		// contract amount (money).
		if (((SDPerformanceOverviewActivity) fragment.getActivity()).reportType == 1) {
			helper.setText(R.id.type, "现金收入:");
			helper.setText(R.id.money, String.valueOf(item.getPfeFinish()));
		} else {
			helper.setText(R.id.type, "合同金额:");
			helper.setText(R.id.money, String.valueOf(item.getMoney()));
		}
		// A yyyy-MM-dd value is shown as is. A bare integer such as 3 is taken as a month number
		// and shown as months[2], so it must lie between 1 and the length of the months array.
		// Anything else leaves the field blank.
		if (fragment.isDate(item.getPfeTime())) {
			helper.setText(R.id.time, item.getPfeTime());
		} else if (fragment.isInteger(item.getPfeTime())) {
			int intVal = Integer.parseInt(item.getPfeTime());
			helper.setText(R.id.time, fragment.months[intVal - 1]);
		} else {
			helper.setText(R.id.time, "");
		}
	}

}
