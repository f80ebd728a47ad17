/*
 * UI-thread refresh after the user is removed from a group. It reloads the main screen and, on tab
 * 0, the conversation list.
 */
package com.minoto.marketing.ui.home;

import com.easemob.util.EMLog;

class KickedRefreshRunnable implements Runnable {
	/** The listener. */
	final MainGroupListener listener;

	/**
	 * 构造函数
	 * 
	 * @param listener
	 *            the listener
	 */
	KickedRefreshRunnable(MainGroupListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			listener.mainActivity.refreshData();
			if (listener.mainActivity.currentTabIndex == 0) {
				listener.mainActivity.chatFragment.refreshConversations();
			}
		} catch (Exception e) {
			EMLog.e("SDMainActivity", "refresh exception " + e.getMessage());
		}
	}
}
