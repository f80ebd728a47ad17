/*
 * Timer task that times out the manager's active call if, when it runs, the call is neither
 * ACCEPTED nor DISCONNNECTED.
 */
package com.easemob.chat;

import java.util.TimerTask;

class CallStateCheckTask extends TimerTask {
	final EMVoiceCallManager manager;
	
	CallStateCheckTask(EMVoiceCallManager manager) {
		this.manager = manager;
	}
	
	@Override
	public void run() {
		// With no active call there is nothing to time out.
		if (manager.activeCall == null)
			return;
		EMCallStateChangeListener.CallState state = manager.activeCall.getCallState();
		if (state != EMCallStateChangeListener.CallState.ACCEPTED
				&& state != EMCallStateChangeListener.CallState.DISCONNNECTED) {
			manager.activeCall.onCallTimeout();
		}
	}
}
