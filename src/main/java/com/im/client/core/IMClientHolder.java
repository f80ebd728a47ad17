/*
 * Creates the shared IMClient once, when this class loads, for getClient.
 */
package com.im.client.core;

/**
 * IMClient 单例持有类
 *
 */
class IMClientHolder {

	public static IMClient client = new IMClient();

	private IMClientHolder() {

	}
}
