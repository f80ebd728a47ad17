/*
 * Loads pages of replies to the user's work into SDReplyToMyWorkActivity and updates its
 * replyList, dataList and adapter directly. Each handler runs the response data through
 * attachUserInfo, keeps the result as replyList, passes it to showReplies and returns the server's
 * total. The handlers differ in what is cleared first and whether initAdapter14 builds a new
 * adapter.
 */
package com.minoto.marketing.ui.msg;

import com.minoto.marketing.bean.receiver.SDReplyToMyWork;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class ReplyToMyWorkCallback extends LoadMoreHttpCallback
{
	final SDReplyToMyWorkActivity activity;
	ReplyToMyWorkCallback(SDReplyToMyWorkActivity activity,Class clazz){
		super(activity,clazz);
		this.activity=activity;
	}
	@Override
	protected int getTotalCount(SDResponseInfo responseInfo)
	{
		SDReplyToMyWork infos = (SDReplyToMyWork) responseInfo.result;
		activity.initAdapter14();
		activity.replyList = activity.attachUserInfo(infos.getdata());
		activity.showReplies(activity.replyList);
		return infos.gettotal();
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo responseInfo)
	{
		// The old reply list is emptied but the adapter is kept, so this handler needs an adapter
		// made by an earlier response.
		activity.replyList.clear();
		SDReplyToMyWork infos = (SDReplyToMyWork) responseInfo.result;
		activity.replyList = activity.attachUserInfo(infos.getdata());
		activity.showReplies(activity.replyList);
		return infos.gettotal();
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo responseInfo)
	{
		// The adapter, dataList and replyList are all emptied before initAdapter14 builds a new
		// adapter.
		activity.adapter.clear();
		activity.dataList.clear();
		activity.replyList.clear();
		SDReplyToMyWork infos = (SDReplyToMyWork) responseInfo.result;
		activity.initAdapter14();
		activity.replyList = activity.attachUserInfo(infos.getdata());
		activity.showReplies(activity.replyList);
		return infos.gettotal();
	}
	
}
