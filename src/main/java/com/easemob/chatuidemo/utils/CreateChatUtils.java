package com.easemob.chatuidemo.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.exceptions.EaseMobException;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.dao.SDUserDao.SearchType;
import com.minoto.marketing.ui.home.MeetingActivity;
import com.minoto.marketing.ui.msg.SDSelectContactActivity;
import com.minoto.marketing.util.PreferenceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发起聊天或语音会议：先选同事，选回来后（由界面的 onActivityResult 转给 onActivityResult）
 * 一人直接单聊，多人建群聊；语音会议总是建群
 */
public class CreateChatUtils {

	/** 与会话页右上角"添加"的选人请求码相同，选回来同样处理 */
	public static final int REQUEST_CODE_CHAT = 1574;
	public static final int REQUEST_CODE_MEETING = 1575;

	private final Activity activity;

	public CreateChatUtils(Activity activity) {
		this.activity = activity;
	}

	/** 发起聊天 */
	public void startChat() {
		selectContacts(REQUEST_CODE_CHAT);
	}

	/** 发起语音会议 */
	public void startMeeting() {
		selectContacts(REQUEST_CODE_MEETING);
	}

	private void selectContacts(int requestCode) {
		Intent intent = new Intent(activity, SDSelectContactActivity.class);
		List<SearchType> types = new ArrayList<SearchType>();
		// 与通讯录页相同的人：在职的内部同事，加上与自己关联的外部（内部员工 user_type 为1）或内部联系人，不含自己
		types.add(SearchType.ONJOB);
		types.add(SearchType.INSIDE);
		// Comparing through Integer.valueOf(1) means a missing or non-Integer value takes the else
		// branch.
		if (Integer.valueOf(1).equals(PreferenceUtil.get(activity, "user_type", 0))) {
			types.add(SearchType.INSIDE_REL_OUTSIDE);
		} else {
			types.add(SearchType.OUTSIDE_REL_INSIDE);
		}
		types.add(SearchType.REMOVE_OWN);
		// The cast only selects the Serializable overload of putExtra; the list itself is an
		// ArrayList.
		intent.putExtra("extre_search_type", (Serializable) types);
		intent.putExtra("is_show_dp", false);
		intent.putExtra("hide_tab", true);
		activity.startActivityForResult(intent, requestCode);
	}

	@SuppressWarnings("unchecked")
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results, missing data and request codes not started here are ignored, so the
		// host can forward every result.
		if (resultCode != Activity.RESULT_OK || data == null
				|| (requestCode != REQUEST_CODE_CHAT && requestCode != REQUEST_CODE_MEETING)) {
			return;
		}
		List<SDUserEntity> users = (List<SDUserEntity>) data.getSerializableExtra("selected_data");
		if (users == null || users.isEmpty()) {
			return;
		}
		// Only a chat request with one person opens a one-to-one chat; a meeting with one person
		// still creates a group.
		if (requestCode == REQUEST_CODE_CHAT && users.size() == 1) {
			ChatActivity.start(activity, users.get(0).getHxAccount());
		} else {
			createGroup(users, requestCode == REQUEST_CODE_CHAT);
		}
	}

	/**
	 * 在后台建群，群描述记录类型（"1"群聊，"2"语音会议）和时间，建好后打开
	 */
	private void createGroup(List<SDUserEntity> users, final boolean isGroupChat) {
		// Members are the chosen users' Hx accounts; REMOVE_OWN in the picker keeps the current
		// user out of the list.
		final String[] accounts = new String[users.size()];
		for (int i = 0; i < users.size(); i++) {
			accounts[i] = users.get(i).getHxAccount();
		}
		final ProgressDialog progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(isGroupChat ? "正在创建群聊..." : "正在创建语音会议...");
		// Tapping outside does not close the dialog, but back still cancels it.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		// Group creation goes over the network, so it runs off the main thread; the dialog and
		// navigation return through runOnUiThread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Type then creation time in milliseconds, e.g. "1," followed by the millis
					// for a group chat.
					String desc = (isGroupChat ? "1," : "2,") + System.currentTimeMillis();
					final EMGroup group = EMGroupManager.getInstance().createPrivateGroup(
							isGroupChat ? "聊天" : "语音会议", desc, accounts, true);
					// Stores the new group locally before the chat or meeting screen is opened.
					EMGroupManager.getInstance().createOrUpdateLocalGroup(group);
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressDialog.dismiss();
							openGroup(group.getGroupId(), isGroupChat);
						}
					});
				} catch (EaseMobException e) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressDialog.dismiss();
							Toast.makeText(activity, isGroupChat ? "创建群聊失败" : "创建语音会议失败", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		}).start();
	}

	private void openGroup(String groupId, boolean isGroupChat) {
		Intent intent;
		if (isGroupChat) {
			intent = new Intent(activity, ChatActivity.class);
		} else {
			intent = new Intent(activity, MeetingActivity.class);
			// Meetings also carry groupType "2", matching the type written into the group
			// description.
			intent.putExtra("groupType", "2");
		}
		intent.putExtra("chatType", ChatActivity.CHATTYPE_GROUP);
		intent.putExtra("groupId", groupId);
		activity.startActivity(intent);
	}
}
