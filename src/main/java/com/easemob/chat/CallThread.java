/*
 * Runs the manager's doMakeCall with the remote id and call type given at construction, on its own
 * thread once started rather than the caller's.
 */
package com.easemob.chat;

class CallThread extends Thread {
	private final EMVoiceCallManager manager;
	private final String remoteId;
	private final EMVoiceCallManager.CallType callType;
	
	CallThread(EMVoiceCallManager manager, 
			String remoteId, EMVoiceCallManager.CallType mode) {
		super();
		this.manager = manager;
		this.remoteId = remoteId;
		callType = mode;
	}
	
	@Override
	public void run() {
		manager.doMakeCall(remoteId, callType);
	}
}
