/*
 * Loads pages of back records into SDContractDetails2Activity. Each callback casts the result to
 * SDBackRecordInfo and passes its data through fillPayWayNames before storing it in
 * activity.backRecords. getTotalCount and getTotalCountForLoadMore then rebuild the current tab
 * through setTabAdapter, while getTotalCountForRefresh appends the page to backRecordAdapter.
 */
package com.minoto.marketing.ui.crm.contract;

import com.lidroid.xutils.util.LogUtils;
import com.minoto.marketing.bean.receiver.SDBackRecordInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;
import com.minoto.marketing.util.SDLogUtil;

/**
 * 回款记录
 */
class BackRecordDetailsLoader extends LoadMoreHttpCallback {

	final SDContractDetails2Activity activity;

	BackRecordDetailsLoader(SDContractDetails2Activity activity, Class<SDBackRecordInfo> clz) {
		super(activity, clz);
		this.activity = activity;
	}

	@Override
	protected int getTotalCount(SDResponseInfo respinfo) {
		LogUtils.e("回款记录数据firstLoad");

		SDLogUtil.debug(respinfo.result.toString());

		SDBackRecordInfo info = (SDBackRecordInfo) respinfo.result;
		activity.backRecords = activity
				.fillPayWayNames(info.getData());
		activity.setTabAdapter(activity.currentTab);
		// A total of 0 is returned as 1 and any other total as it is, so 0 gives 1 and 12 gives
		// 12.
		return info.getTotal() == 0 ? 1 : info.getTotal();
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo respinfo) {
		LogUtils.e("回款记录数据loadMore");

		SDBackRecordInfo info = (SDBackRecordInfo) respinfo.result;
		activity.backRecords = activity
				.fillPayWayNames(info.getData());
		// Adds this page after the rows backRecordAdapter already holds, while backRecords keeps
		// only the new page.
		activity.backRecordAdapter.addAll(activity.backRecords);
		activity.backRecordAdapter.notifyDataSetChanged();
		return info.getTotal() == 0 ? 1 : info.getTotal();
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo respinfo) {
		LogUtils.e("回款记录数据refresh");

		SDBackRecordInfo info = (SDBackRecordInfo) respinfo.result;
		activity.backRecords = activity
				.fillPayWayNames(info.getData());
		activity.setTabAdapter(activity.currentTab);
		return info.getTotal() == 0 ? 1 : info.getTotal();
	}
}
