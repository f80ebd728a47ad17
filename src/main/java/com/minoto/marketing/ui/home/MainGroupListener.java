/*
 * Reacts to group-change events from the chat SDK on behalf of the main activity. Screen refreshes
 * are posted with runOnUiThread as small runnables, so views are touched on the UI thread. An
 * invitation to a group that is already known locally makes GroupLoader fetch it from the server
 * on a new thread. An accepted application becomes a locally saved chat message, and a received
 * application becomes a stored invite record. A declined application is ignored.
 */
package com.minoto.marketing.ui.home;

import android.util.Log;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.domain.InviteMessage;
import com.minoto.marketing.R;

import java.util.List;
import java.util.UUID;

class MainGroupListener implements com.easemob.chat.GroupChangeListener {
	/** The main activity. */
	final SDMainActivity mainActivity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            the activity
	 */
	MainGroupListener(SDMainActivity activity) {
		this.mainActivity = activity;
	}

	@Override
	public void onUserRemoved(String groupId, String groupName) {
		com.lidroid.xutils.util.LogUtils.e("用户被T了");
		mainActivity.runOnUiThread(new KickedRefreshRunnable(this));
	}

	@Override
	public void onApplicationAccept(final String groupId, String groupName, String applyUser) {
		// 被同意加群
		String st4 = mainActivity.getResources().getString(R.string.Agreed_to_your_group_chat_application);
		// The message is built as a received group-chat message from the applicant to the group.
		// The random UUID gives it an id of its own, so repeated events are stored as separate
		// messages.
		EMMessage msg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
		msg.setChatType(EMMessage.ChatType.GroupChat);
		msg.setFrom(applyUser);
		msg.setTo(groupId);
		msg.setMsgId(UUID.randomUUID().toString());
		TextMessageBody txtBody = new TextMessageBody(applyUser + st4);
		msg.addBody(txtBody);
		// 保存同意消息
		com.easemob.chat.EMChatManager.getInstance().saveMessage(msg);
		// 提醒新消息
		com.easemob.chat.EMNotifier.getInstance(mainActivity.getApplicationContext()).notifyOnNewMsg();
		mainActivity.runOnUiThread(new JoinAcceptedRefreshRunnable(this));
	}

	@Override
	public void onInvitationReceived(final String groupId, String groupName, String userName, String reason) {
		// Walks every locally known group. When groupId is not among them, no thread is started
		// and the invitation is dropped.
		boolean find = false;
		List<EMGroup> grps = com.easemob.chat.EMGroupManager.getInstance().getAllGroups();
		for (EMGroup grp : grps) {
			if (grp.getGroupId().equals(groupId)) {
				find = true;
				break;
			}
		}
		// GroupLoader refreshes the group from the server, stores it locally, raises the
		// new-message notice and then posts GroupRefreshRunnable.
		if (find)
			new Thread(new GroupLoader(this, groupId)).start();
	}

	@Override
	public void onGroupDestroy(String groupId, String groupName) {
		mainActivity.runOnUiThread(new GroupChangedRefreshRunnable(this));
	}

	@Override
	public void onApplicationReceived(String groupId, String groupName, String applicant, String reason) {

		// 收到入群申请
		InviteMessage msg = new InviteMessage();
		msg.setFrom(applicant);
		msg.setTime(System.currentTimeMillis());
		msg.setGroupId(groupId);
		msg.setGroupName(groupName);
		msg.setReason(reason);
		Log.d("SDMainActivity", applicant + " 申请加入群聊：" + groupName);
		// BEAPPLYED marks this as an application made by someone else, not an invitation.
		msg.setStatus(InviteMessage.InviteMesageStatus.BEAPPLYED);
		mainActivity.saveInviteMessage(msg);
	}

	@Override
	public void onApplicationDeclined(String groupId, String groupName, String userName, String reason) {
	}

}
