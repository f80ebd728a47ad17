/*
 * Claims incoming Jingle packets whose action is session-initiate or caller-relay and turns each
 * into a CallSession for the sender, reporting state changes to the manager's state listener.
 */
package com.easemob.chat;

import net.java.sip.communicator.impl.protocol.jabber.extensions.jingle.JingleAction;
import net.java.sip.communicator.impl.protocol.jabber.extensions.jingle.JingleIQ;

import org.jivesoftware.smack.XMPPConnection;

class InitiateJingleHandler extends JingleCallHandler {
	private final EMVoiceCallManager voiceCallManager;

	InitiateJingleHandler(EMVoiceCallManager voiceCallManager,
			XMPPConnection conn) {
		super(conn);
		this.voiceCallManager = voiceCallManager;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.easemob.chat.JingleCallHandler#createSession(java.lang.String, JingleIQ)
	 */
	@Override
	public com.xonami.javaBells.f createSession(String fromJid, JingleIQ jingleIQ) {
		// Unlike the accept handler, no remote id, call info or session id is set here; the
		// session starts from the sender's JID and the connection alone.
		return (CallSession) new CallSession(this, fromJid, connection)
		.setCallStateListener(voiceCallManager.stateListener);
	}

	@Override
	protected boolean shouldHandleLocally(JingleIQ jingle) {
		JingleAction action = jingle.getAction();
		return action == JingleAction.SESSION_INITIATE
					|| action == JingleAction.CALLER_RELAY;
	}
}
