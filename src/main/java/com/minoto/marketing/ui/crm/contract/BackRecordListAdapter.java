/*
 * Binds one SDBackRecord to a list row for SDContractBackRecordListActivity: date, amount, qici in
 * parentheses, a payment-method name looked up in the activity's dictionaryDao, and a coloured
 * invoice label.
 */
package com.minoto.marketing.ui.crm.contract;

import android.content.Context;
import android.graphics.Color;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDBackRecord;

import java.util.List;

/**
 * 回款记录 适配器
 */
class BackRecordListAdapter extends LayoutListAdapter<SDBackRecord> {

	final SDContractBackRecordListActivity activity;

	BackRecordListAdapter(SDContractBackRecordListActivity activity, Context context, List<SDBackRecord> datas, int layoutId) {
		super(context, datas, layoutId);
		this.activity = activity;
	}

	@Override
	public void convert(CommonViewHolder th, SDBackRecord data, int position) {
		// Keeps only the part of realTime before its first space; a value with no space is shown
		// whole.
		th.setText(R.id.back_planTime, data.getRealTime().split(" ")[0]);// 回款时间
		th.setText(R.id.back_money, data.getMoney());// 回款金额
		th.setText(R.id.back_qc, "(" + data.getQici() + "期)");// 期次
		// Throws if findByValueAndCode finds no crm_payment_method entry for this pay way, because
		// getdictName is then called on null.
		th.setText(
				R.id.back_payway,
				activity.dictionaryDao.findByValueAndCode(
						String.valueOf(data.getPayWay()),
						"crm_payment_method").getdictName());// 支付方式

		// An invoice value of 0 is shown in red as not invoiced; every other value, negatives
		// included, shows in green as invoiced.
		if (data.getInvoice() == 0) {
			th.setText(R.id.isInvoice, activity.getString(R.string.noinvoice));
			th.setTextColor(R.id.isInvoice, Color.RED);
		} else {
			th.setText(R.id.isInvoice, activity.getString(R.string.invoice));
			th.setTextColor(R.id.isInvoice, Color.GREEN);
		}
	}
}
