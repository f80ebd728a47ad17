/*
 * Forwards String notifications from an Observable to a StringListener; a null or non-String
 * payload, or a null listener, is ignored.
 */
package com.minoto.im.counter;

import java.util.Observable;
import java.util.Observer;

public class StringCallbackObserver implements Observer {

	private StringListener listener;

	public StringCallbackObserver(StringListener listener) {
		this.listener = listener;
	}

	@Override
	public void update(Observable observable, Object data) {
		if (data != null && data instanceof String) {
			if (listener != null) {
				listener.onStringChanged((String) data);
			}
		}
	}

}
