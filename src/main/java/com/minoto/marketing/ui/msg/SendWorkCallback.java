/*
 * Passes each page of the user's sent work into MySendWorkListFragment. buildSendWorks reads the
 * SDMySendWork response, refreshList is then given the fragment's sendWorks list, and the server's
 * total is returned. The first response and getTotalCountForLoadMore build a new adapter through
 * initAdapter first, while getTotalCountForRefresh keeps the current one.
 */
package com.minoto.marketing.ui.msg;

import com.minoto.marketing.bean.receiver.SDMySendWork;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.BaseLoadMoreHttpCallback;

class SendWorkCallback extends BaseLoadMoreHttpCallback{
	final MySendWorkListFragment fragment;
	SendWorkCallback(MySendWorkListFragment fragment,Class clazz){
		super(fragment,clazz);
		this.fragment=fragment;
	}
	@Override
	protected int getTotalCount(SDResponseInfo responseInfo) {
		SDMySendWork sendWorkInfo = new SDMySendWork();
		sendWorkInfo = (SDMySendWork) responseInfo.result;
		fragment.initAdapter();
		fragment.buildSendWorks(sendWorkInfo);
		fragment.refreshList(fragment.sendWorks);
		return sendWorkInfo.getTotal();
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
		SDMySendWork sendWorkInfo = new SDMySendWork();
		sendWorkInfo = (SDMySendWork) responseInfo.result;
		// 查看更多 appends the page to the adapter's list.
		fragment.buildSendWorks(sendWorkInfo);
		fragment.refreshList(fragment.sendWorks);
		return sendWorkInfo.getTotal();
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
		// The pull-down refresh clears the list first, so the view shows only the first page
		// afresh.
		fragment.sendWorks.clear();
		SDMySendWork sendWorkInfo = new SDMySendWork();
		sendWorkInfo = (SDMySendWork) responseInfo.result;
		// sendWorks is already empty here, so the new adapter and the build start from an empty
		// list.
		fragment.initAdapter();
		fragment.buildSendWorks(sendWorkInfo);
		fragment.refreshList(fragment.sendWorks);
		return sendWorkInfo.getTotal();
	}

}
