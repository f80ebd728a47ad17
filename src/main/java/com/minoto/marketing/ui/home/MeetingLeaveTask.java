/*
 * Clears the unread message count for the meeting's chatId on the AsyncTask background thread.
 * Nothing further happens on the UI thread once it is done.
 */
package com.minoto.marketing.ui.home;

import android.os.AsyncTask;

class MeetingLeaveTask extends AsyncTask<Void, Void, Void> {
	/** The activity. */
	final MeetingActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            the activity
	 */
	MeetingLeaveTask(MeetingActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... args) {
		com.easemob.chat.EMChatManager.getInstance().resetUnreadMsgCount(activity.chatId);
		return null;
	}

	@Override
	protected void onPostExecute(Void arg) {
		super.onPostExecute(arg);

	}
}
