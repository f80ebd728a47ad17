package com.easemob.chatuidemo;

import android.app.Activity;
import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 聊天帮助类：初始化环信、保存登录账号、联系人、前台界面和新消息提醒
 */
public class ChatHelper {

	/** 会话列表里"申请与通知"一项的用户名 */
	public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
	/** 会话列表里"群聊"一项的用户名 */
	public static final String GROUP_USERNAME = "item_groups";

	/**
	 * Set by the constructor, so getInstance returns the most recently built helper, or null
	 * before any has been built.
	 */
	private static ChatHelper instance;

	private Context appContext;
	private ChatModel model;
	private ChatNotifier notifier;
	private Map<String, User> contactList;
	/** 前台的聊天相关界面，最新的在前 */
	private final List<Activity> activityList = new ArrayList<Activity>();

	public ChatHelper() {
		instance = this;
	}

	public static ChatHelper getInstance() {
		return instance;
	}

	/**
	 * EMChat must be initialised before its chat options are read, and the saved settings are
	 * copied into those options so they take effect from the start.
	 */
	public synchronized void init(Context context) {
		appContext = context.getApplicationContext();
		EMChat.getInstance().init(appContext);
		model = new ChatModel(appContext);
		notifier = new ChatNotifier(appContext, model);
		EMChatOptions options = EMChatManager.getInstance().getChatOptions();
		options.setNotifyBySoundAndVibrate(model.getSettingMsgNotification());
		options.setNoticeBySound(model.getSettingMsgSound());
		options.setNoticedByVibrate(model.getSettingMsgVibrate());
		options.setUseSpeaker(model.getSettingMsgSpeaker());
		EMChatManager.getInstance().setChatOptions(options);
	}

	public ChatModel getModel() {
		return model;
	}

	public ChatNotifier getNotifier() {
		return notifier;
	}

	public String getUsername() {
		return model.getUsername();
	}

	public void setUsername(String username) {
		model.setUsername(username);
	}

	public String getPassword() {
		return model.getPassword();
	}

	public void setPassword(String password) {
		model.setPassword(password);
	}

	/** 是否保存了上次登录的账号和密码（可以自动登录） */
	public boolean isLogined() {
		// Logout clears only the password and keeps the username, so this turns false after a
		// logout.
		return getUsername() != null && getPassword() != null;
	}

	/**
	 * 联系人，第一次取时从本地库读出，并带上"申请与通知"和"群聊"两项
	 */
	public synchronized Map<String, User> getContactList() {
		// Built once and then shared. Callers all get the same map until logout sets it back to
		// null.
		if (contactList == null) {
			contactList = new UserDao(appContext).getContactList();
			// The two list entries are added only when the stored contacts lack them, so a stored
			// entry with the same name is kept as it is.
			if (!contactList.containsKey(NEW_FRIENDS_USERNAME)) {
				User newFriends = new User();
				newFriends.setUsername(NEW_FRIENDS_USERNAME);
				newFriends.setNick("申请与通知");
				newFriends.setHeader("");
				contactList.put(NEW_FRIENDS_USERNAME, newFriends);
			}
			if (!contactList.containsKey(GROUP_USERNAME)) {
				User groups = new User();
				groups.setUsername(GROUP_USERNAME);
				groups.setNick("群聊");
				groups.setHeader("");
				contactList.put(GROUP_USERNAME, groups);
			}
		}
		return contactList;
	}

	/**
	 * 退出环信；成功后清掉密码（不再自动登录）和内存里的联系人。callback 可以为null
	 */
	public void logout(final EMCallBack callback) {
		EMChatManager.getInstance().logout(new EMCallBack() {
			@Override
			public void onSuccess() {
				setPassword(null);
				// Locked on the helper because getContactList is synchronized on the same object.
				synchronized (ChatHelper.this) {
					contactList = null;
				}
				if (callback != null) {
					callback.onSuccess();
				}
			}

			@Override
			public void onError(int code, String message) {
				if (callback != null) {
					callback.onError(code, message);
				}
			}

			@Override
			public void onProgress(int progress, String status) {
				if (callback != null) {
					callback.onProgress(progress, status);
				}
			}
		});
	}

	/** 界面到前台时调用 */
	public synchronized void pushActivity(Activity activity) {
		// An activity already in the list is not added twice, so pushing it again does not move it
		// to the front.
		if (!activityList.contains(activity)) {
			activityList.add(0, activity);
		}
	}

	/** 界面离开前台时调用 */
	public synchronized void popActivity(Activity activity) {
		activityList.remove(activity);
	}

	/**
	 * ChatNotifier uses this to choose between sound or vibration and a status bar notification.
	 */
	synchronized boolean hasForegroundActivity() {
		return !activityList.isEmpty();
	}
}
