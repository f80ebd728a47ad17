/*
 * Writes debug log lines tagged with the caller's source file name and prefixed with the caller's
 * line number and method name, both read from a new stack trace.
 */
package com.minoto.marketing.view.avatar;

import android.util.Log;

public class Logger {

	public static String callerLocation() {
		StackTraceElement[] ss = new Exception().getStackTrace();
		// Index 2 skips this method and log and lands on the code that called log. A direct call
		// from anywhere else reports that caller's own caller instead.
		StackTraceElement s = ss[2];
		StringBuffer sb = new StringBuffer();
		sb.append("[").append(s.getLineNumber()).append(" | ")
				.append(s.getMethodName()).append("]");
		return sb.toString();
	}

	public static String callerFileName() {
		StackTraceElement[] ss = new Exception().getStackTrace();
		StackTraceElement s = ss[2];
		return s.getFileName();
	}

	public static void log(String msg) {
		Log.d(callerFileName(), "[" + callerLocation() + "]" + msg);
	}
}
