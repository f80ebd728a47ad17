/*
 * Fills the chance adapter of SDContractChanceListActivity from paged replies cast to
 * SDChanceListInfo. getTotalCount and getTotalCountForLoadMore clear the adapter and put in only
 * the new page, while getTotalCountForRefresh appends the page to what is shown; each returns the
 * server total unchanged.
 */
package com.minoto.marketing.ui.crm.contract;

import com.minoto.marketing.bean.receiver.SDChanceListInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

/**
 * 获取商机列表回调 
 */
class ChanceListLoader extends LoadMoreHttpCallback {

	final SDContractChanceListActivity activity;

	ChanceListLoader(SDContractChanceListActivity activity, Class<SDChanceListInfo> clz) {
		super(activity, clz);
		this.activity = activity;
	}

	@Override
	protected int getTotalCount(SDResponseInfo respinfo) {
		SDChanceListInfo info = (SDChanceListInfo) respinfo.getResult();
		// Clearing first keeps a repeated first load from doubling the rows.
		activity.adapter.clear();
		activity.adapter.addAll(info.getData());
		activity.adapter.notifyDataSetChanged();

		return info.getTotal();
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo respinfo) {
		SDChanceListInfo info = (SDChanceListInfo) respinfo.getResult();
		activity.adapter.addAll(info.getData());
		activity.adapter.notifyDataSetChanged();

		return info.getTotal();
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo respinfo) {
		SDChanceListInfo info = (SDChanceListInfo) respinfo.getResult();
		activity.adapter.clear();
		activity.adapter.addAll(info.getData());
		activity.adapter.notifyDataSetChanged();

		return info.getTotal();
	}
}
