/*
 * Relays call state changes to the user's listener after updating the manager: ACCEPTED or
 * DISCONNNECTED cancels the call timer, and DISCONNNECTED also clears the active call so a later
 * check or end request finds none.
 */
package com.easemob.chat;

import com.easemob.util.EMLog;

class CallStateListener implements EMCallStateChangeListener {
	final EMVoiceCallManager manager;
	
	CallStateListener(EMVoiceCallManager manager) {
		this.manager = manager;
	}

	@Override
	public void onCallStateChanged(CallState paramCallState, CallError paramCallError) {
		EMLog.debug(EMVoiceCallManager.TAG,
				"onCallStateChanged with callState = "
				+ paramCallState
				+ " callError = " 
				+ paramCallError);
		if (paramCallState == CallState.ACCEPTED)
			manager.callTimer.cancel();
		if (paramCallState == CallState.DISCONNNECTED) {
			manager.activeCall = null;
			manager.callTimer.cancel();
		}
		if (manager.userStateListener != null) {
			manager.userStateListener.onCallStateChanged(paramCallState, paramCallError);
		}
	}
}
