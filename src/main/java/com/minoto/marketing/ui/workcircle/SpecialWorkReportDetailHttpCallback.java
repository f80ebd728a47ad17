/*
 * Applies the special work report detail reply to the activity's fields. A null report shows a
 * toast and closes the screen; otherwise replies get local user records, the header and a fresh
 * reply adapter are installed, and, for the applicant with approval status 2, a countdown view is
 * added. Failure only hides the loader, re-enables loading and hides the reply area.
 */
package com.minoto.marketing.ui.workcircle;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.ReplyRecordAdapter;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDReplyEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDWorkReportInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

class SpecialWorkReportDetailHttpCallback extends BaseHttpCallback {

	final ApprovalSpecialWorkReportDetailActivity activity;

	SpecialWorkReportDetailHttpCallback(ApprovalSpecialWorkReportDetailActivity activity,
			Class<?> targetClass) {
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
		activity.reportInfo = (SDWorkReportInfo) info.result;
		activity.reportEntity = activity.reportInfo.getData();

		// Data of null means there is nothing to show, so the activity finishes instead of
		// building an empty detail.
		if (activity.reportEntity == null) {

			ToastUtil.showShort("该任务已被焚毁！");
			activity.finish();
		} else {
			activity.showFileSpaceLine();
			if (activity.reportInfo.getReply() != null
					&& activity.reportInfo.getReply().getData() != null) {

				activity.replyList = activity.reportInfo.getReply().getData();

				// Each reply is given the user record found locally by its uid before the adapter
				// is built from the list.
				for (SDReplyEntity reply : activity.replyList) {
					reply.setUserEntity(activity.userDao.findUser(reply.getUid()));
				}
			}

			activity.replyAdapter = new ReplyRecordAdapter(activity, activity.replyList);

			// Removing the header first keeps a repeated success from stacking a second copy above
			// the replies.
			activity.listView.removeHeaderView(activity.headerView);
			activity.listView.addHeaderView(activity.headerView);
			activity.listView.setAdapter(activity.replyAdapter);

			activity.bindReplyAdapter(activity.replyAdapter, 5);

			activity.setLoadEnabled(true);
			activity.setReplyVisible(true);
			if (activity.reportInfo.getReply() != null) {
				activity.setStatus(activity.reportInfo.getReply().getTotal());
			}
			if (activity.reportEntity.getApplyUserId().equals(activity.userId)
					&& activity.reportEntity.getApprovalStatus() == 2) {
				View view = LayoutInflater.from(activity).inflate(R.layout.special_burn, null);
				activity.countdownView = (TextView) view.findViewById(R.id.tv_burn);

				activity.mainLayout.addView(view);
				activity.setResult(Activity.RESULT_OK);
				// The result code makes the caller receive RESULT_OK when this screen closes, and
				// countdownHandler receives message 0 after 1000 ms.
				activity.countdownHandler.sendEmptyMessageDelayed(0, 1000);
			}

			activity.pullLoader.showLoading();
		}
	}

}
