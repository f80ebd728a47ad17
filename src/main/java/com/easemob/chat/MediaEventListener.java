/*
 * Callback contract for media call notifications covering messages, errors, events, updates,
 * received calls and failed calls, each passing only string arguments.
 */
package com.easemob.chat;

public interface MediaEventListener {
	public abstract void onCallMessage(String paramString1,
			String paramString2);

	public abstract void onCallError(String paramString1, String paramString2,
			String paramString3);

	public abstract void onCallEvent(String paramString1, String paramString2,
			String paramString3, String paramString4);

	public abstract void onCallUpdate(String paramString1, String paramString2);

	public abstract void onCallReceived(String paramString1,
			String paramString2, String paramString3, String paramString4);

	public abstract void onCallFailed(String paramString1,
			String paramString2, String paramString3, String paramString4);
}
