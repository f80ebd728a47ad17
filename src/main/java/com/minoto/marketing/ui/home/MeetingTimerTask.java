/*
 * Fires on the Timer's own thread and passes the work to MeetingTimerRunnable on the UI thread. It
 * keeps the Timer so that step can cancel it.
 */
package com.minoto.marketing.ui.home;

import java.util.Timer;
import java.util.TimerTask;

class MeetingTimerTask extends TimerTask {

	final MeetingActivity activity;

	final Timer timer;

	/**
	 * 构造函数
	 *
	 * @param timer
	 *            the timer
	 */
	MeetingTimerTask(MeetingActivity activity, Timer timer) {
		this.activity = activity;
		this.timer = timer;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new MeetingTimerRunnable(this));
	}
}
