package com.easemob.chatuidemo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 聊天的本地设置：登录的环信账号和新消息提醒方式
 */
public class ChatModel {

	/**
	 * MODE_PRIVATE keeps the account and settings readable only by this app.
	 */
	private static final String PREFERENCE_NAME = "chat_settings";
	private static final String KEY_USERNAME = "username";
	private static final String KEY_PASSWORD = "password";
	private static final String KEY_MSG_NOTIFICATION = "msg_notification";
	private static final String KEY_MSG_SOUND = "msg_sound";
	private static final String KEY_MSG_VIBRATE = "msg_vibrate";
	private static final String KEY_MSG_SPEAKER = "msg_speaker";

	private final SharedPreferences preferences;

	ChatModel(Context context) {
		preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
	}

	String getUsername() {
		// Null means no account has been saved.
		return preferences.getString(KEY_USERNAME, null);
	}

	void setUsername(String username) {
		preferences.edit().putString(KEY_USERNAME, username).apply();
	}

	String getPassword() {
		return preferences.getString(KEY_PASSWORD, null);
	}

	void setPassword(String password) {
		// A null password removes the key, so getPassword returns null afterwards. apply updates
		// memory at once and writes to disk later.
		preferences.edit().putString(KEY_PASSWORD, password).apply();
	}

	public boolean getSettingMsgNotification() {
		// Every notification setting defaults to true when it has never been saved.
		return preferences.getBoolean(KEY_MSG_NOTIFICATION, true);
	}

	public void setSettingMsgNotification(boolean enabled) {
		preferences.edit().putBoolean(KEY_MSG_NOTIFICATION, enabled).apply();
	}

	public boolean getSettingMsgSound() {
		return preferences.getBoolean(KEY_MSG_SOUND, true);
	}

	public void setSettingMsgSound(boolean enabled) {
		preferences.edit().putBoolean(KEY_MSG_SOUND, enabled).apply();
	}

	public boolean getSettingMsgVibrate() {
		return preferences.getBoolean(KEY_MSG_VIBRATE, true);
	}

	public void setSettingMsgVibrate(boolean enabled) {
		preferences.edit().putBoolean(KEY_MSG_VIBRATE, enabled).apply();
	}

	public boolean getSettingMsgSpeaker() {
		return preferences.getBoolean(KEY_MSG_SPEAKER, true);
	}

	public void setSettingMsgSpeaker(boolean enabled) {
		preferences.edit().putBoolean(KEY_MSG_SPEAKER, enabled).apply();
	}
}
