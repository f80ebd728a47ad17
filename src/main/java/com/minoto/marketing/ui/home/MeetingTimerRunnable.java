/*
 * UI-thread step of the meeting timer. It tells the activity that time is up, then cancels the
 * timer so it fires no more.
 */
package com.minoto.marketing.ui.home;

class MeetingTimerRunnable implements Runnable {

	final MeetingTimerTask task;

	/**
	 * 构造函数
	 *
	 * @param task
	 *            the task
	 */
	MeetingTimerRunnable(MeetingTimerTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.activity.onTimerFinished();
		task.timer.cancel();
	}
}
