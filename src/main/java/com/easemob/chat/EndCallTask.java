/*
 * Ends the manager's active call, first waiting for a running call thread so a call still being
 * placed by doMakeCall finishes before the active call is checked. With no active call it reports
 * DISCONNNECTED with ERROR_NONE through the state listener.
 */
package com.easemob.chat;

import com.easemob.util.EMLog;

class EndCallTask implements Runnable {
	private final EMVoiceCallManager manager;
	
	EndCallTask(EMVoiceCallManager manager) {
		this.manager = manager;
	}
	@Override
	public void run() {
		if (manager.callThread != null && manager.callThread.isAlive()) {
			EMLog.debug(EMVoiceCallManager.TAG, "endcall and wait for call thread end");		
				long mills = System.currentTimeMillis();			
				try {
					// The join has no timeout, so this task blocks until doMakeCall returns; an
					// interrupt only ends the wait early.
					manager.callThread.join();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}		
			EMLog.debug(EMVoiceCallManager.TAG, "wait for call thread cost time : "	
					+ (System.currentTimeMillis() - mills));
	}
	if (manager.activeCall == null) {
		// error handling
		EMLog.e(EMVoiceCallManager.TAG, "no active call!");
		manager.stateListener.onCallStateChanged(EMCallStateChangeListener.CallState.DISCONNNECTED,
				EMCallStateChangeListener.CallError.ERROR_NONE);
	}
	else if (manager.activeCall != null) {
		EMLog.debug(EMVoiceCallManager.TAG,
				"end an active call with call direction = "
				+ manager.activeCall.getCallDirection());
		if (manager.activeCall != null)
			manager.activeCall.endCall();
	}
	}
}
