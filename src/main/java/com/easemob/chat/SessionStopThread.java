/*
 * Stops the given call session on its own thread, skipping a null session.
 */
package com.easemob.chat;

class SessionStopThread extends Thread {
	private final EMVoiceCallManager manager;
	private final CallSession session;

	SessionStopThread(EMVoiceCallManager manager, CallSession session) {
		super();
		this.manager = manager;
		this.session = session;
	}
	
	@Override
	public void run() {
		if (session != null)
			session.stop();
	}
}
