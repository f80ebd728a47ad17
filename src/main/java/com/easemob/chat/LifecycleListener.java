/*
 * Callbacks for readiness, failure with a response string, and closing.
 */
package com.easemob.chat;

public interface LifecycleListener {
	
	void onReady();
	void onFailure(String response);
	void onClose();
	
}
