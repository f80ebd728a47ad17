/*
 * Feeds paged responses of the user's sent work items into SDISendWorkActivity. It returns
 * SDMySendWork's total to LoadMoreHttpCallback for paging.
 */
package com.minoto.marketing.ui.msg;

import com.minoto.marketing.bean.receiver.SDMySendWork;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

@SuppressWarnings("rawtypes")
class SDISendWorkCallback extends LoadMoreHttpCallback {

	final SDISendWorkActivity activity;

	SDISendWorkCallback(SDISendWorkActivity a, Class c) {
		super(a, c);
		this.activity = a;
	}

	@Override
	protected int getTotalCount(SDResponseInfo result) {
		// The new instance is replaced on the next line by the cast response.
		SDMySendWork sendFinished = new SDMySendWork();
		sendFinished = (SDMySendWork) result.result;
		activity.setupList();
		activity.bindWork(sendFinished);
		activity.refreshAndCount(activity.sendWorkList);
		return sendFinished.getTotal();
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo result) {
		SDMySendWork sendFinished = new SDMySendWork();
		sendFinished = (SDMySendWork) result.result;
		// Refresh only binds the page onto the existing list, without setupList or
		// refreshAndCount.
		activity.bindWork(sendFinished);
		return sendFinished.getTotal();
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo result) {
		// Load-more clears sendWorkList before setup and binding, so only this response's items
		// remain.
		activity.sendWorkList.clear();
		SDMySendWork sendFinished = new SDMySendWork();
		sendFinished = (SDMySendWork) result.result;
		activity.setupList();
		activity.bindWork(sendFinished);
		activity.refreshAndCount(activity.sendWorkList);
		return sendFinished.getTotal();
	}

}
