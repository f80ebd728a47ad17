/*
 * Turns each paged response into reply entries on SDAtToMeInReplyActivity and returns the total
 * that LoadMoreHttpCallback uses for paging. Every hook casts result.result to SDAtToMeInReply,
 * stores its data in activity.replies and calls fillUserNames before it touches the adapter.
 */
package com.minoto.marketing.ui.msg;

import com.minoto.marketing.bean.receiver.SDAtToMeInReply;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

@SuppressWarnings("rawtypes")
class SDAtToMeInReplyCallback extends LoadMoreHttpCallback {

	final SDAtToMeInReplyActivity activity;

	SDAtToMeInReplyCallback(SDAtToMeInReplyActivity a, Class c) {
		super(a, c);
		this.activity = a;
	}

	@Override
	protected int getTotalCount(SDResponseInfo result) {
		SDAtToMeInReply atToMeInReply = (SDAtToMeInReply) result.result;
		activity.replies = atToMeInReply.getdata();
		activity.fillUserNames();
		activity.bindAdapter();
		activity.adapter.notifyDataSetChanged();
		
		return atToMeInReply.gettotal();
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo result) {
		SDAtToMeInReply atToMeInReply = (SDAtToMeInReply) result.result;
		activity.replies = atToMeInReply.getdata();
		activity.fillUserNames();
		// This hook appends the page to the adapter's existing items instead of calling
		// bindAdapter.
		activity.adapter.addAll(activity.replies);
		activity.adapter.notifyDataSetChanged();
		
		return atToMeInReply.gettotal();
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo result) {
		// This hook empties the adapter first and then rebinds, so the list shows only this
		// response's entries.
		activity.adapter.clear();
		SDAtToMeInReply atToMeInReply = (SDAtToMeInReply) result.result;
		activity.replies = atToMeInReply.getdata();
		activity.fillUserNames();
		activity.bindAdapter();
		activity.adapter.notifyDataSetChanged();
		return atToMeInReply.gettotal();
	}

}
