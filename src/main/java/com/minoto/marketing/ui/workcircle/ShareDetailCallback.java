package com.minoto.marketing.ui.workcircle;

import android.app.ProgressDialog;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.adapter.ReplyDetailAdapter;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDReplyEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDShareDetailInfo;
import com.minoto.marketing.bean.receiver.SDShareDetailInfo.PraiseInfo;

import java.util.List;

/**
 * Handles the share detail request for ShareDetailActivity. On failure it clears the list and
 * shows the loader's error state. On success it stores the detail, rebuilds the header and reply
 * list, links each reply to its local user record, and turns the reply area and loading on or off.
 */
class ShareDetailCallback extends BaseHttpCallback{
	final ShareDetailActivity activity;

	/**
	 * The class passed in is handed to BaseHttpCallback and fixes the type of responseInfo.result,
	 * which onSuccess casts to SDShareDetailInfo.
	 */
	ShareDetailCallback(ShareDetailActivity activity, Class clazz) {
		super(clazz);
		this.activity = activity;
	}

	@Override
	public void showLoading(ProgressDialog progressDialog) {
		super.showLoading(progressDialog);
		// The dialog may be null, so the message is set only when one exists.
		if (progressDialog != null) {
			progressDialog.setMessage("正在加载数据...");
		}
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		// Clearing the adapter removes stale replies before the error view is shown. Loading is
		// turned back on so the user can try again.
		activity.listView.setAdapter(null);
		activity.pullLoader.showError();
		activity.setLoadEnabled(true);
		activity.setReplyVisible(false);
	}

	@Override
	public void onSuccess(SDResponseInfo responseInfo) {
		activity.pullLoader.hideAll();
		activity.detailInfo = (SDShareDetailInfo) responseInfo.result;
		activity.showFileSpaceLine();
		// The header is removed before being added on every successful result, so repeated loads
		// keep a single header; this happens before the adapter is set.
		activity.listView.removeHeaderView(activity.headerView);
		activity.listView.addHeaderView(activity.headerView);
		// The reply adapter is built only when the detail, its reply block and the reply data are
		// all present. Otherwise the reply area is hidden and the list keeps its previous adapter.
		if (activity.detailInfo != null
				&& activity.detailInfo.getReply() != null
				&& activity.detailInfo.getReply().getData() != null) {
			activity.replyList = activity.detailInfo.getReply().getData();
			for (SDReplyEntity entity : activity.replyList) {
				// Each reply gets the user record found by its uid in the local user table. This
				// runs on the calling thread before the adapter is built.
				entity.setUserEntity(activity.userDao.findUser(entity.getUid()));
			}
			List<PraiseInfo> likes = activity.detailInfo.getLikes();
			// A missing or empty likes list leaves likesCount and the counter text as they were,
			// so an earlier count is kept.
			if (likes != null && !likes.isEmpty()) {
				activity.likesCount = likes.size();
				activity.praiseText.setText(String.valueOf(activity.likesCount));
			}
			// The adapter gets the replies, the server's reply total, the current like count and
			// likes list, and the activity's replyLine.
			activity.replyAdapter = new ReplyDetailAdapter(activity,
					activity.replyList, activity.detailInfo.getReply().getTotal(),
					1, activity.likesCount, activity.detailInfo.getLikes(), activity.replyLine);
			activity.listView.setAdapter(activity.replyAdapter);
			activity.bindReplyAdapter(activity.replyAdapter);
			activity.setLoadEnabled(true);
			activity.setReplyVisible(true);
			// The status is driven by the server's reply total, not by the size of the reply list
			// just loaded.
			activity.setStatus(activity.detailInfo.getReply().getTotal());
		} else {
			activity.setLoadEnabled(true);
			activity.setReplyVisible(false);
		}
	}
}
