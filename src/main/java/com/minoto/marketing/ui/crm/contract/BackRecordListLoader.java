/*
 * Loads pages of back records into SDContractBackRecordListActivity. Every callback casts the
 * result to SDBackRecordInfo and stores its data in activity.records; getTotalCount rebuilds
 * through setupAdapter, getTotalCountForRefresh appends to the adapter, and
 * getTotalCountForLoadMore clears and refills the adapter before calling setupAdapter. The server
 * total is returned unchanged, zero included.
 */
package com.minoto.marketing.ui.crm.contract;

import com.minoto.marketing.bean.receiver.SDBackRecordInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;
import com.minoto.marketing.util.SDLogUtil;

/**
 * 回款记录列表请求回调
 */
class BackRecordListLoader extends LoadMoreHttpCallback {

	final SDContractBackRecordListActivity activity;

	BackRecordListLoader(SDContractBackRecordListActivity activity,Class<SDBackRecordInfo> clz) {
		super(activity, clz);
		this.activity = activity;
	}

	/**
	 * First load: replaces records and redraws through setupAdapter instead of using the
	 * adapter.
	 */
	@Override
	protected int getTotalCount(SDResponseInfo respinfo) {
		SDLogUtil.debug(respinfo.result.toString());
		SDBackRecordInfo recordInfo = (SDBackRecordInfo) respinfo.result;
		activity.records = recordInfo.getData();
		activity.setupAdapter();
		return recordInfo.getTotal();
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo respinfo) {
		SDBackRecordInfo recordInfo = (SDBackRecordInfo) respinfo.result;
		activity.records = recordInfo.getData();
		// Appends rather than replaces, so the adapter grows by one page each call while records
		// holds just the latest page.
		activity.adapter.addAll(activity.records);
		activity.adapter.notifyDataSetChanged();

		return recordInfo.getTotal();
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo respinfo) {
		SDBackRecordInfo recordInfo = (SDBackRecordInfo) respinfo.result;
		activity.records = recordInfo.getData();
		activity.adapter.clear();
		activity.adapter.addAll(activity.records);
		activity.adapter.notifyDataSetChanged();

		activity.setupAdapter();

		return recordInfo.getTotal();
	}
}
