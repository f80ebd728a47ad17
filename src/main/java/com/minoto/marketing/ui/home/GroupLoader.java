package com.minoto.marketing.ui.home;

import com.easemob.chat.EMGroup;
import com.easemob.exceptions.EaseMobException;

/**
 * Fetches one group from the server, stores it locally, then refreshes the main screen on the UI
 * thread.
 */
class GroupLoader implements Runnable {
	/** The listener. */
	final MainGroupListener listener;

	/** The group id. */
	final String groupId;

	/**
	 * 构造函数
	 * 
	 * @param listener
	 *            the listener
	 * @param groupId
	 *            the group id
	 */
	GroupLoader(MainGroupListener listener, String groupId) {
		this.listener = listener;
		this.groupId = groupId;
	}

	@Override
	public void run() {
		EMGroup grp = null;
		try {
			// If the fetch throws, nothing is stored locally and the screen is not refreshed.
			grp = com.easemob.chat.EMGroupManager.getInstance().getGroupFromServer(groupId);
		} catch (EaseMobException e) {
			e.printStackTrace();
			return;
		}
		com.easemob.chat.EMGroupManager.getInstance().createOrUpdateLocalGroup(grp);
		com.easemob.chat.EMNotifier.getInstance(listener.mainActivity.getApplicationContext()).notifyOnNewMsg();
		listener.mainActivity.runOnUiThread(new GroupRefreshRunnable(this));
	}
}
