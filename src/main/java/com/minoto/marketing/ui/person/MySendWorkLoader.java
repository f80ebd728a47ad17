/*
 * Feeds paged SDMySendWork replies into SDTopicDetailActivity for LoadMoreHttpCallback. Each hook
 * casts the reply, rebuilds the activity's work entries from it and returns the server's total
 * count.
 */
package com.minoto.marketing.ui.person;

import com.minoto.marketing.bean.receiver.SDMySendWork;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class MySendWorkLoader extends LoadMoreHttpCallback {

	final SDTopicDetailActivity activity;
	
	MySendWorkLoader(SDTopicDetailActivity atv, Class cls) {
		super(atv, cls);
		activity = atv;
	}

	@Override
	protected int getTotalCount(SDResponseInfo responseInfo) {
		SDMySendWork work = new SDMySendWork();
		work = (SDMySendWork) responseInfo.result;
		// The first load and the load-more path both open the location picker and refresh the
		// count display, while the refresh path only rebuilds the entries.
		activity.openLocationPicker();
		activity.buildWorkEntries(work);
		activity.refreshCount(activity.workEntries);
		return work.getTotal();
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
		SDMySendWork work = (SDMySendWork) responseInfo.result;
		activity.buildWorkEntries(work);
		return work.getTotal();
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
		// The adapter is emptied before the entries are rebuilt from this reply.
		activity.workAdapter.clear();
		SDMySendWork work = (SDMySendWork) responseInfo.result;
		activity.openLocationPicker();
		activity.buildWorkEntries(work);
		activity.refreshCount(activity.workEntries);
		return work.getTotal();
	}

	

}
