/*
 * Keeps a shared map from each callback type's integer value to its handler, in a
 * ConcurrentHashMap so different threads can register and look up handlers; the single instance
 * comes from the holder class.
 */
package com.im.client.callback;

import com.im.client.CallbackType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 推送消息回调工具类
 *
 */
public class DefaultClientCallback {

	private Map<Integer, ClientCallback> callbacks = new ConcurrentHashMap<Integer, ClientCallback>();

	public static DefaultClientCallback getInstance() {
		return DefaultClientCallbackHolder.defaultClientCallback;
	}

	/**
	 * Returns null when no handler is registered for this type; a second registration for the same
	 * value replaces the first.
	 */
	public ClientCallback getCallback(CallbackType type) {
		return callbacks.get(type.value());
	}

	public void registerCallback(CallbackType type, ClientCallback callback) {
		callbacks.put(type.value(), callback);
	}
}
