package com.minoto.im.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.io.Serializable;
import java.util.Map;

/**
 * 推送服务与通知服务之间的应用内广播：动作、附加数据的键，发送与注册
 */
public class ReceiverRegistry {
	/** 推送服务收到的消息（登录结果、推送、单聊、错误） */
	public static final String ACTION_PLUSH = "com.minoto.im.action.PLUSH";
	/** 要显示的系统通知 */
	public static final String ACTION_NOTIFY = "com.minoto.im.action.NOTIFY";

	public static final String EXTRA_DATA = "extra_data";
	public static final String EXTRA_STATUS = "extra_status";
	public static final String EXTRA_TYPE = "extra_type";

	private ReceiverRegistry() {
	}

	/**
	 * 发送只在本应用内接收的广播，map 的值作为 Intent 的附加数据
	 */
	public static void send(Context context, String action, Map<String, Object> extras) {
		Intent intent = new Intent(action);
		// Setting the package limits delivery to receivers in this app.
		intent.setPackage(context.getPackageName());
		if (extras != null) {
			for (Map.Entry<String, Object> entry : extras.entrySet()) {
				Object value = entry.getValue();
				// Null values and values that are not String, Integer or Serializable are dropped
				// without notice.
				if (value instanceof String) {
					intent.putExtra(entry.getKey(), (String) value);
				} else if (value instanceof Integer) {
					intent.putExtra(entry.getKey(), ((Integer) value).intValue());
				} else if (value instanceof Serializable) {
					intent.putExtra(entry.getKey(), (Serializable) value);
				}
			}
		}
		context.sendBroadcast(intent);
	}

	public static void register(Context context, String action, BroadcastReceiver receiver) {
		IntentFilter filter = new IntentFilter(action);
		// From API 33 the export flag can be given. NOT_EXPORTED keeps other apps from delivering
		// these actions to the receiver.
		if (Build.VERSION.SDK_INT >= 33) {
			context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(receiver, filter);
		}
	}

	public static void unregister(Context context, BroadcastReceiver receiver) {
		// Throws IllegalArgumentException if the receiver is not registered, so call this once per
		// register.
		context.unregisterReceiver(receiver);
	}
}
