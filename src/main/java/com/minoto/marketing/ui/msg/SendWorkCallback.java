package com.minoto.marketing.ui.msg;

import com.minoto.marketing.bean.receiver.SDMySendWork;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.BaseLoadMoreHttpCallback;

/**
 * Feeds the sent-work response into the fragment and reports the server's total so the base class
 * can decide whether more pages exist.
 */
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
		// A fresh adapter is built before the list is rebuilt, so the first load starts from an
		// empty view.
		fragment.initAdapter();
		fragment.buildSendWorks(sendWorkInfo);
		fragment.refreshList(fragment.sendWorks);
		return sendWorkInfo.getTotal();
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
		SDMySendWork sendWorkInfo = new SDMySendWork();
		sendWorkInfo = (SDMySendWork) responseInfo.result;
		// Refresh only rebuilds the backing list and does not create a new adapter or redraw.
		fragment.buildSendWorks(sendWorkInfo);
		return sendWorkInfo.getTotal();
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
		// Load-more clears the list first, so the view shows only the newest response, not an
		// appended page.
		fragment.sendWorks.clear();
		SDMySendWork sendWorkInfo = new SDMySendWork();
		sendWorkInfo = (SDMySendWork) responseInfo.result;
		fragment.initAdapter();
		fragment.buildSendWorks(sendWorkInfo);
		fragment.refreshList(fragment.sendWorks);
		return sendWorkInfo.getTotal();
	}

}
