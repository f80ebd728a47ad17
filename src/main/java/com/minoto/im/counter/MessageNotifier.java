package com.minoto.im.counter;

import java.util.Observable;

/**
 * Publishes push events that carry text (the group id of a voice meeting) to observers such as
 * StringCallbackObserver.
 */
public class MessageNotifier extends Observable {
	private static final MessageNotifier instance = new MessageNotifier();

	private MessageNotifier() {
	}

	public static MessageNotifier getInstance() {
		return instance;
	}

	/**
	 * 语音会议邀请：把会议的群组id发给观察者
	 */
	public void notifyVoiceMeeting(String groupId) {
		// notifyObservers does nothing unless the changed flag is set, and it clears the flag
		// after each notify.
		setChanged();
		notifyObservers(groupId);
	}
}
