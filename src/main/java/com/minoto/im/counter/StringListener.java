/*
 * Callback receiving each String forwarded by StringCallbackObserver's update method.
 */
package com.minoto.im.counter;

public interface StringListener {
	void onStringChanged(String text);
}
