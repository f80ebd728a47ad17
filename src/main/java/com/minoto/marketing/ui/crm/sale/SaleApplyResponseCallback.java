/*
 * Feeds paged sale-apply results into the owning activity's adapter3. Each of the three overrides
 * casts the response's result to SaleApplyInfo, runs its rows through attachUserEntities, adds
 * them to adapter3, and returns the server's total to the paging base class.
 */
package com.minoto.marketing.ui.crm.sale;

import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SaleApplyInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class SaleApplyResponseCallback extends LoadMoreHttpCallback {

	final SDSaleApplyListActivity activity;

	SaleApplyResponseCallback(SDSaleApplyListActivity activity, Class clazz) {
		super(activity, clazz);
        this.activity = activity;
	}

	@Override
	protected int getTotalCount(SDResponseInfo info) {
		// info.result must be a SaleApplyInfo, or this cast throws ClassCastException.
		SaleApplyInfo result = (SaleApplyInfo) info.result;
		// Clearing first makes this path replace the list contents instead of appending to them,
		// and notifyDataSetInvalidated asks the list view to rebuild.
		activity.adapter3.clear();
		activity.adapter3.addAll(activity.attachUserEntities(result.getData()));
		activity.adapter3.notifyDataSetInvalidated();
		return result.getTotal();
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo info) {
		SaleApplyInfo result = (SaleApplyInfo) info.result;
		activity.adapter3.addAll(activity.attachUserEntities(result.getData()));
		activity.adapter3.notifyDataSetChanged();
		return result.getTotal();
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo info) {
		SaleApplyInfo result = (SaleApplyInfo) info.result;
		activity.adapter3.clear();
		activity.adapter3.addAll(activity.attachUserEntities(result.getData()));
		activity.adapter3.notifyDataSetChanged();
		return result.getTotal();
	}
}
