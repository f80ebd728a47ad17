package com.minoto.marketing.util;

import android.util.Log;

/**
 * 日志工具类，所有日志使用同一个tag输出
 */
public class SDLogUtil {
	/** 日志tag */
	private static final String TAG = "suda";
	/** 是否输出日志 */
	public static boolean isDebug = true;

	public static void debug(String msg) {
		if (isDebug) Log.d(TAG, String.valueOf(msg));
	}

	public static void d(String msg) {
		debug(msg);
	}

	public static void logDebug(String msg) {
		debug(msg);
	}

	public static void log(String msg) {
		if (isDebug) Log.v(TAG, String.valueOf(msg));
	}

	public static void print(String msg) {
		log(msg);
	}

	public static void info(String msg) {
		if (isDebug) Log.i(TAG, String.valueOf(msg));
	}

	public static void logInfo(String msg) {
		info(msg);
	}
}
