/*
 * Sends a Jingle session-terminate from the session's local JID to its remote JID with the given
 * reason, carrying statistics built from the session's call stats.
 */
package com.easemob.chat;

import com.easemob.util.EMLog;

import net.java.sip.communicator.impl.protocol.jabber.extensions.jingle.JingleIQ;
import net.java.sip.communicator.impl.protocol.jabber.extensions.jingle.JinglePacketFactory;
import net.java.sip.communicator.impl.protocol.jabber.extensions.jingle.Reason;

class SessionTerminateTask implements Runnable {
	private final CallSession2 session;
	private final Reason reason;
	
	SessionTerminateTask(CallSession2 session, 
			Reason reason) {
		this.session = session;
		this.reason = reason;
	}
	@Override
	public void run() {
		try {
		JingleIQ jiq = JinglePacketFactory.createSessionTerminate(
				session.localJid,
				session.remoteJid,
				session.sessionId,
				reason,
				null);
		jiq.setStatistic(session.buildStatistic(session.callStats.values));
		session.connection.sendPacket(jiq);
		} catch (IllegalStateException e) {
			e.printStackTrace();
			EMLog.warn("DefaultJingleSession", "no connection!");
		}
	}
}
