package com.minoto.im.counter;

import com.minoto.im.entity.BadgeCount;

import java.util.Observable;
import java.util.Observer;

/**
 * Forwards only BadgeCount notifications to the listener; other payloads and a missing listener are
 * ignored.
 */
public class EntityCallbackObserver implements Observer {

	private CountListener listener;

	/**
	 * With this constructor no listener is set, so update does nothing.
	 */
	public EntityCallbackObserver() {
	}

	public EntityCallbackObserver(CountListener listener) {
		this.listener = listener;
	}

	@Override
	public void update(Observable observable, Object data) {
		if (data != null && data instanceof BadgeCount) {
			if (listener != null) {
				listener.onCountChanged((BadgeCount) data);
			}
		}
	}

}
