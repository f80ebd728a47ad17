package com.minoto.im.util;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * 启动、绑定推送相关服务
 */
public class ServiceLauncher {

	private ServiceLauncher() {
	}

	/**
	 * 绑定服务（不存在时创建）
	 */
	public static boolean bindService(Context context, ServiceConnection connection, Class<?> service) {
		Intent intent = new Intent(context, service);
		// BIND_AUTO_CREATE creates the service if it is not running. false means it could not be
		// found or bound.
		return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
	}

	/**
	 * 启动服务
	 */
	public static void startService(Context context, Class<?> service) {
		context.startService(new Intent(context, service));
	}
}
