/*
 * Claims incoming Jingle packets whose action is call-accept or session-accept, and turns each
 * into a session configured from the remote id, call info and session id fixed at construction,
 * reporting state changes to the manager's state listener.
 */
package com.easemob.chat;

import net.java.sip.communicator.impl.protocol.jabber.extensions.jingle.JingleAction;
import net.java.sip.communicator.impl.protocol.jabber.extensions.jingle.JingleIQ;

import org.jivesoftware.smack.XMPPConnection;

class AcceptJingleHandler extends JingleCallHandler {
	private final EMVoiceCallManager manager;
	private final String remoteId;
	private final CallInfo callInfo;
	private final String sessionId;

	AcceptJingleHandler(EMVoiceCallManager manager, XMPPConnection conn,
			String remoteId, CallInfo callInfo, String sessionId) {
		super(conn);
		this.manager = manager;
		this.remoteId = remoteId;
		this.callInfo = callInfo;
		this.sessionId = sessionId;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.easemob.chat.JingleCallHandler#createSession(java.lang.String, JingleIQ)
	 */
	@Override
	public com.xonami.javaBells.f createSession(String fromJid, JingleIQ jingleIQ) {
		// Each setter returns the builder, so the end of the chain is what is returned, and every
		// session created here carries the same three values.
		return new JingleSessionBuilder(this, fromJid, connection)
		.setRemoteId(remoteId).setCallInfo(callInfo).setSessionId(sessionId).setCallStateListener(manager.stateListener);
	}

	@Override
	protected boolean shouldHandleLocally(JingleIQ jingle) {
		JingleAction action = jingle.getAction();
		return action == JingleAction.CALL_ACCEPT
				|| action == JingleAction.SESSION_ACCEPT;
	}
}
