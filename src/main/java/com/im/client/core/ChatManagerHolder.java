/*
 * Creates the shared ChatManager once, when this class loads, for getInstance.
 */
package com.im.client.core;

/**
 * ChatManager 单例持有类
 *
 */
class ChatManagerHolder {

	public static ChatManager chatManager = new ChatManager();

	private ChatManagerHolder() {

	}
}
