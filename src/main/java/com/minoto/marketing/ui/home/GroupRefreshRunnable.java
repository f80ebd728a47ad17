/*
 * UI-thread step after GroupLoader has stored a group fetched from the server. It reloads the main
 * screen's data and refreshes conversations when tab 0 is showing.
 */
package com.minoto.marketing.ui.home;

class GroupRefreshRunnable implements Runnable {
	/** The loader. */
	final GroupLoader loader;

	/**
	 * 构造函数
	 * 
	 * @param loader
	 *            the loader
	 */
	GroupRefreshRunnable(GroupLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		loader.listener.mainActivity.refreshData();
		if (loader.listener.mainActivity.currentTabIndex == 0) {
			loader.listener.mainActivity.chatFragment.refreshConversations();
		}
	}
}
