/*
 * Handles the meeting screen's exit button. The current user is the owner when their chat account
 * equals the group owner. Only the owner, and only while showFinishDialog is set, is asked whether
 * to end the meeting. Confirming runs GroupFinishConfirmListener, and cancelling keeps the screen
 * open. Everyone else, and the owner when the flag is off, just leaves the screen.
 */
package com.minoto.marketing.ui.home;

import android.view.View;

import com.easemob.chat.EMGroup;
import com.minoto.marketing.R;

class MeetingExitListener implements View.OnClickListener {
	/** The activity. */
	final MeetingActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            the activity
	 */
	MeetingExitListener(MeetingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		EMGroup group = com.easemob.chat.EMGroupManager.getInstance().getGroup(activity.groupId);
		// 判断发起人是否等于当前登录人
		if (activity.userDao.findUser(activity.currentUserId).getHxAccount().equals(group.getOwner())) {// 发起人
			if (activity.showFinishDialog) {// 显示结束语音会议弹窗
				android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
				builder.setMessage("是否结束此会议？");
				builder.setPositiveButton(R.string.ok, new GroupFinishConfirmListener(this));
				builder.setNegativeButton(R.string.cancel, new DialogCancelListener(this));
				builder.create().show();
			} else {
				activity.finish();
			}
		} else {// 参与者
			activity.finish();
		}
	}
}
