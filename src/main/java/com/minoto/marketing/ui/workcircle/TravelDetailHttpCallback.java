/*
 * Fills the travel detail activity from an HTTP reply: stores the travel info and entity, attaches
 * local user records to each reply, installs a fresh reply adapter with the header reattached
 * once, and sets the status from the reply total. Failure only hides the loader, re-enables
 * loading and hides the reply area.
 */
package com.minoto.marketing.ui.workcircle;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDReplyEntity;
import com.minoto.marketing.adapter.ReplyRecordAdapter;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDTravelDetailInfo;

class TravelDetailHttpCallback extends BaseHttpCallback {
	final ApprovalTravelDetailActivity activity;

	TravelDetailHttpCallback(ApprovalTravelDetailActivity activity, Class<?> targetClass) {
		super(targetClass);
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		activity.pullLoader.hideAll();
		activity.setLoadEnabled(true);
		activity.setReplyVisible(false);
	}

	@Override
	public void onSuccess(SDResponseInfo info) {
		activity.travelInfo = (SDTravelDetailInfo) info.result;

		activity.travelEntity = activity.travelInfo.getData();

		activity.showFileSpaceLine();
		if (activity.travelInfo.getReply() != null
				&& activity.travelInfo.getReply().getData() != null) {

			// When the reply block or its data is missing, replyList keeps the value the activity
			// already had, and the adapter is built from that.
			activity.replyList = activity.travelInfo.getReply().getData();

			for (SDReplyEntity reply : activity.replyList) {
				reply.setUserEntity(activity.userDao.findUser(reply.getUid()));
			}
		}

		activity.replyAdapter = new ReplyRecordAdapter(activity, activity.replyList);

		activity.listView.removeHeaderView(activity.headerView);
		activity.listView.addHeaderView(activity.headerView);
		activity.listView.setAdapter(activity.replyAdapter);

		activity.bindReplyAdapter(activity.replyAdapter, 5);

		activity.setLoadEnabled(true);
		activity.setReplyVisible(true);
		if (activity.travelInfo.getReply() != null) {
			activity.setStatus(activity.travelInfo.getReply().getTotal());
		}
		activity.pullLoader.showLoading();
	}
}
