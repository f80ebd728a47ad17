package com.im.client;

/**
 * 推送消息回调类型
 */
public enum CallbackType {
	/**
	 * The code is value(); ordinal() starts at 0 and does not match it.
	 */
	LOGIN_CALLBACK(1), // 登录结果
	OFFLINE_CALLBACK(2), // 离线消息
	PUSH_CALLBACK(3), // 推送消息
	ANSWER_CALLBACK(4), // 回执
	SINGLE_CHAT_CALLBACK(5), // 单聊消息
	GROUP_CHAT_CALLBACK(6), // 群聊消息
	ERROR_CALLBACK(7); // 错误消息

	private final int value;

	CallbackType(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}
}
