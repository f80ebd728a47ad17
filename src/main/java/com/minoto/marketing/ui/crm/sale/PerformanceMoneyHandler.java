/*
 * Applies each listMoney reply to PerformanceMoneyFragment for the three load modes of
 * BaseLoadMoreHttpCallback. Each mode puts the reply rows into the fragment's adapter, writes the
 * total that matches the overview screen's report type, and returns the server's total count to
 * the base class.
 */
package com.minoto.marketing.ui.crm.sale;

import com.minoto.marketing.bean.receiver.PerforMoneyInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.BaseLoadMoreHttpCallback;

class PerformanceMoneyHandler extends BaseLoadMoreHttpCallback {

	final PerformanceMoneyFragment fragment;

	PerformanceMoneyHandler(PerformanceMoneyFragment fragment, Class<?> clazz) {
		super(fragment, clazz);
		this.fragment = fragment;
	}

	@Override
	protected int getTotalCount(SDResponseInfo result) {
		PerforMoneyInfo info = (PerforMoneyInfo) result.result;
		// Initial load clears the adapter before adding, so the list holds only this reply's rows.
		fragment.moneyAdapter.clear();
		fragment.moneyAdapter.addAll(info.getData());
		fragment.moneyAdapter.notifyDataSetInvalidated();
		// Report type 1 shows the cash-income total and any other value the contract-money total,
		// matching the adapter's choice for each row.
		if (((SDPerformanceOverviewActivity) fragment.getActivity()).reportType == 1) {
			fragment.totalText.setText(String.valueOf(info.getTotalPfeFinish()));
		} else {
			fragment.totalText.setText(String.valueOf(info.getTotalMoney()));
		}
		return info.getTotal();
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo result) {
		PerforMoneyInfo info = (PerforMoneyInfo) result.result;
		// The refresh path adds without clearing, so existing rows stay and the new rows follow
		// them.
		fragment.moneyAdapter.addAll(info.getData());
		fragment.moneyAdapter.notifyDataSetInvalidated();
		if (((SDPerformanceOverviewActivity) fragment.getActivity()).reportType == 1) {
			fragment.totalText.setText(String.valueOf(info.getTotalPfeFinish()));
		} else {
			fragment.totalText.setText(String.valueOf(info.getTotalMoney()));
		}
		return info.getTotal();
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo result) {
		PerforMoneyInfo info = (PerforMoneyInfo) result.result;
		// This path clears and refills like the initial load, but calls notifyDataSetChanged
		// instead of notifyDataSetInvalidated.
		fragment.moneyAdapter.clear();
		fragment.moneyAdapter.addAll(info.getData());
		fragment.moneyAdapter.notifyDataSetChanged();
		if (((SDPerformanceOverviewActivity) fragment.getActivity()).reportType == 1) {
			fragment.totalText.setText(String.valueOf(info.getTotalPfeFinish()));
		} else {
			fragment.totalText.setText(String.valueOf(info.getTotalMoney()));
		}
		return info.getTotal();
	}

}
