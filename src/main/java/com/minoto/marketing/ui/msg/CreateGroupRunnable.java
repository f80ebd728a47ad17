/*
 * Builds an invitation text and a private chat group from the selected users, then posts the
 * outcome back to the list activity. On success it hands the text and the new group to
 * SendInviteMessageRunnable. On an EaseMobException it hands itself to GroupCreateFailureRunnable,
 * which reads this task's dialog and failure message.
 */
package com.minoto.marketing.ui.msg;

import android.app.ProgressDialog;

import com.easemob.chat.EMGroup;
import com.easemob.exceptions.EaseMobException;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDUserEntity;

import java.util.List;

class CreateGroupRunnable implements Runnable {

	final SDChatGroupList list;
	/**
	 * A raw list whose elements are cast to SDUserEntity in run, so any other element type throws
	 * ClassCastException.
	 */
	final List members;
	final boolean isGroup;
	final String groupName;
	final ProgressDialog progressDialog;
	final String failureMessage;

	CreateGroupRunnable(SDChatGroupList a, List c, boolean is, String n, ProgressDialog pd, String fm) {
		this.list = a;
		members = c;
		isGroup = is;
		groupName = n;
		progressDialog = pd;
		failureMessage = fm;

	}

	@Override
	public void run() {
		StringBuffer stringBuffer = new StringBuffer();
		final String[] accounts = new String[members.size()];
		String content, defaultName;
		stringBuffer.append("你邀请了");
		for (int i = 0; i < members.size(); ++i) {
			// The same index fills accounts, so names and account ids stay in member order.
			stringBuffer.append(((SDUserEntity) members.get(i)).getRealName() + "、");
			accounts[i] = ((SDUserEntity) members.get(i)).getHxAccount();
		}
		// drop the trailing separator
		stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
		if (isGroup) {
			stringBuffer.append(list.getString(R.string.join_group));
			defaultName = "聊天";
		} else {
			stringBuffer.append(list.getString(R.string.join_meeting));
			defaultName = "语音会议";
		}
		content = stringBuffer.toString();
		// An empty name falls back to the default chosen above.
		String gName = groupName.equals("") ? defaultName : groupName;
		try {
			EMGroup group;
			String groupType = "";
			if (isGroup) {
				// The group description holds the kind and the creation time in milliseconds: "1,"
				// plus the clock when isGroup, "2," plus the clock otherwise.
				groupType = "1," + System.currentTimeMillis();
			} else {
				groupType = "2," + System.currentTimeMillis();
			}
			group = com.easemob.chat.EMGroupManager.getInstance().createPrivateGroup(gName, groupType, accounts, true);
			com.easemob.chat.EMGroupManager.getInstance().createOrUpdateLocalGroup(group);
			// The dialog and toast work is posted with runOnUiThread so that it runs on the UI
			// thread.
			list.runOnUiThread(new SendInviteMessageRunnable(this, content, group));
		} catch (EaseMobException e) {
			list.runOnUiThread(new GroupCreateFailureRunnable(this));
		}

	}
}
