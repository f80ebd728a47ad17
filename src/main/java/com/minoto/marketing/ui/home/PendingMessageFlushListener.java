/*
 * On click, passes each message waiting in pendingMessages to the activity's handleMessage, then
 * hides the new-message tip. An empty queue leaves everything as it is.
 */
package com.minoto.marketing.ui.home;

import android.view.View;

import com.easemob.chat.EMMessage;

class PendingMessageFlushListener implements View.OnClickListener {

	final MeetingActivity activity;

	PendingMessageFlushListener(MeetingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.pendingMessages.isEmpty()) {
			try {
				// 先记下数量，take() 会让队列变短
				int count = activity.pendingMessages.size();
				for (int i = 0; i < count; i++) {
					EMMessage msg = (EMMessage) activity.pendingMessages.take();
					activity.handleMessage(msg);
				}
				activity.newMessageTip.setVisibility(View.GONE);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
