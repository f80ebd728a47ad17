/*
 * Creates the shared DefaultClientCallback once, when this class loads, for getInstance.
 */
package com.im.client.callback;

/**
 * 推送消息回调工具类的单例持有类
 *
 */
class DefaultClientCallbackHolder {

	public static DefaultClientCallback defaultClientCallback = new DefaultClientCallback();

	private DefaultClientCallbackHolder() {

	}
}
