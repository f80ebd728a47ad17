/*
 * Posted to the UI thread after an "application accepted" message has been saved. It reloads the
 * main screen and refreshes conversations only when tab index 0 is current.
 */
package com.minoto.marketing.ui.home;

class JoinAcceptedRefreshRunnable implements Runnable {
	/** The listener. */
	final MainGroupListener listener;

	/**
	 * 构造函数
	 * 
	 * @param listener
	 *            the listener
	 */
	JoinAcceptedRefreshRunnable(MainGroupListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.mainActivity.refreshData();
		if (listener.mainActivity.currentTabIndex == 0) {
			listener.mainActivity.chatFragment.refreshConversations();
		}
	}
}
