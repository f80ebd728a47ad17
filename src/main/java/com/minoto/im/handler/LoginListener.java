/*
 * Callback pair for the login outcome that LoginFilter reports.
 */
package com.minoto.im.handler;

public interface LoginListener {
	void onSuccess();
	
	void onFailure();
}
