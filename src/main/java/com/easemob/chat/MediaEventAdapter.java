/*
 * Empty implementations of four of the listener's callbacks, so a subclass overrides only those it
 * needs; onCallMessage and onCallUpdate stay abstract and must still be implemented.
 */
package com.easemob.chat;

public abstract class MediaEventAdapter implements MediaEventListener {
	@Override
	public void onCallError(String paramString1, String paramString2,
			String paramString3) {
	}
	
	@Override
	public void onCallEvent(String paramString1, String paramString2,
			String paramString3, String paramString4) {
	}
	
	@Override
	public void onCallReceived(String paramString1, String paramString2,
			String paramString3, String paramString4) {
	}
	
	@Override
	public void onCallFailed(String paramString1, String paramString2,
			String paramString3, String paramString4) {
	}
}
