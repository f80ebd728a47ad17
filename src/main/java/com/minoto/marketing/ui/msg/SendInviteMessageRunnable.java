/*
 * Runs on the UI thread after CreateGroupRunnable creates a group. It records the invitation as a
 * sent group message, sends a copy to the group, refreshes the group list and opens the new
 * conversation. The activity, dialog and groupType are all reached through the creating task.
 */
package com.minoto.marketing.ui.msg;

import android.content.Intent;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.exceptions.EaseMobException;
import com.minoto.marketing.SDApplication;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.ui.home.MeetingActivity;
import com.minoto.marketing.util.PreferenceUtil;

class SendInviteMessageRunnable implements Runnable {

	final CreateGroupRunnable task;
	final String text;
	final EMGroup group;

	SendInviteMessageRunnable(CreateGroupRunnable task, String text, EMGroup group) {
		this.task = task;
		this.text = text;
		this.group = group;
	}

	@Override
	public void run() {
		task.progressDialog.dismiss();

		final EMMessage msg = EMMessage.createSendMessage(EMMessage.Type.TXT);
		msg.setChatType(EMMessage.ChatType.GroupChat);
		final TextMessageBody body = new TextMessageBody(text);
		msg.addBody(body);
		msg.setFrom(SDApplication.getInstance().getCurrentUsername());
		msg.setReceipt(group.getGroupId());
		msg.setAttribute("invite_group", true);
		// Direction and status are set by hand so the imported message shows as already sent in
		// the local conversation.
		msg.direct = EMMessage.Direct.SEND;
		msg.status = EMMessage.Status.SUCCESS;
		msg.setMsgTime(System.currentTimeMillis());
		com.easemob.chat.EMChatManager.getInstance().importMessage(msg, true);
		com.easemob.chat.EMChatManager.getInstance().getConversation(group.getGroupId()).addMessage(msg);

		// the stored message shows the sender's real name instead of "you"
		try {
			final SDUserDao userDao = new SDUserDao(task.list);
			SDUserEntity user = userDao.findUser(PreferenceUtil.get(task.list, "user_id", "").toString());
			// A second body is added to the same msg object that was already imported. A null user
			// from findUser throws NullPointerException, which this catch does not handle.
			msg.addBody(new TextMessageBody(text.replaceFirst("你", user.getRealName())));
			com.easemob.chat.EMChatManager.getInstance().sendMessage(msg);
		} catch (final EaseMobException e) {
			e.printStackTrace();
		}

		// Groups are reloaded before the adapter is notified, so the new group appears in the
		// list.
		task.list.reloadGroups();
		task.list.adapter.notifyDataSetChanged();

		// Meeting lists, with groupType "2", open MeetingActivity with a groupType extra; other
		// lists open ChatActivity.
		if (task.list.groupType.equals("2")) {
			final Intent intent = new Intent(task.list, MeetingActivity.class);
			intent.putExtra("chatType", 2);
			intent.putExtra("groupId", group.getGroupId());
			intent.putExtra("groupType", "2");
			task.list.startActivity(intent);
		} else {
			final Intent intent = new Intent(task.list, ChatActivity.class);
			intent.putExtra("chatType", 2);
			intent.putExtra("groupId", group.getGroupId());
			task.list.startActivity(intent);
		}
	}
}
