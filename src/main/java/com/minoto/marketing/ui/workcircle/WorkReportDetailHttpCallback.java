/*
 * Applies a work report detail HTTP reply to the activity: stores the report info and entity,
 * links each reply to the user record found locally by uid, installs a fresh reply adapter,
 * enables loading and the reply area, and sets the status from the reply total. On failure it
 * hides the loader, re-enables loading and hides the reply area.
 */
package com.minoto.marketing.ui.workcircle;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDReplyEntity;
import com.minoto.marketing.adapter.ReplyRecordAdapter;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDWorkReportInfo;

class WorkReportDetailHttpCallback extends BaseHttpCallback {
	final ApprovalWorkReportDetailActivity activity;

	WorkReportDetailHttpCallback(ApprovalWorkReportDetailActivity activity, Class<?> targetClass) {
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
		activity.workReportInfo = (SDWorkReportInfo) info.result;
		activity.workReportEntity = activity.workReportInfo.getData();

		activity.showFileSpaceLine();
		if (activity.workReportInfo.getReply() != null
				&& activity.workReportInfo.getReply().getData() != null) {

			activity.replyList = activity.workReportInfo.getReply().getData();

			for (SDReplyEntity reply : activity.replyList) {
				reply.setUserEntity(activity.userDao.findUser(reply.getUid()));
			}
		}

		// The adapter is rebuilt on every success, and the header view is removed before being
		// added again, so only one header stays.
		activity.replyAdapter = new ReplyRecordAdapter(activity, activity.replyList);

		activity.listView.removeHeaderView(activity.headerView);
		activity.listView.addHeaderView(activity.headerView);
		activity.listView.setAdapter(activity.replyAdapter);

		activity.bindReplyAdapter(activity.replyAdapter, 5);

		activity.setLoadEnabled(true);
		activity.setReplyVisible(true);
		// The status changes only when a reply block exists; a report without one leaves the
		// status as it was.
		if (activity.workReportInfo.getReply() != null) {
			activity.setStatus(activity.workReportInfo.getReply().getTotal());
		}
		activity.pullLoader.showLoading();
	}
}
