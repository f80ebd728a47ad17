package com.minoto.im.server;

import android.app.Service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 推送相关服务的基类：每个服务创建时登记在 services 中，CheckServerReceiver 据此把它们重新拉起。
 * 键为 isKeepAlive()：true 的服务要带着推送连接绑定启动，false 的直接启动；值为服务的 Class。
 */
public abstract class BaseServer extends Service {

	/**
	 * Keyed by Boolean, so it holds at most two classes: the last keep-alive service created and
	 * the last other one.
	 */
	public static Map<Boolean, Object> services = new ConcurrentHashMap<Boolean, Object>();

	public BaseServer() {
		// isKeepAlive runs here, before subclass fields are set, so it must return a constant.
		services.put(isKeepAlive(), getClass());
	}

	/**
	 * 是否需要常驻（绑定推送连接）
	 */
	public abstract boolean isKeepAlive();
}
