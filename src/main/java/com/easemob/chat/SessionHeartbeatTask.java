package com.easemob.chat;

import com.easemob.chat.core.XmppConnectionManager;
import com.easemob.power.WakeLockUtils;
import com.easemob.util.EMLog;
import com.easemob.util.NetUtils;

/**
 * Heartbeat run that sends a keepalive packet when connected, then always releases the wake lock
 * and schedules the next beat.
 */
class SessionHeartbeatTask implements Runnable {
	SessionHeartbeatTask(ChatSession chatsession) {
		super();
		session = chatsession;
	}

	@Override
	public void run() {
		EMLog.debug("Session", (new StringBuilder("has network connection:"))
				.append(NetUtils.hasNetwork(session.context)).append(" has data conn:")
				.append(NetUtils.hasDataConnection(session.context)).append("isConnected to easemob server:")
				.append(ChatConnectionManager.getInstance().isConnected()).toString());
		// All three checks are needed before sending, because getConnection may be null even when
		// the manager exists.
		if (session.connectionManager != null && session.connectionManager.isConnected()
				&& session.connectionManager.getConnection() != null) {
			try {
				EMLog.debug("Session", "send heartbeat");
				session.connectionManager.getConnection().sendPacket(ChatSession.heartbeatPacket);
			} catch (Exception exception) {
				EMLog.warn("Session", exception.toString());
			}
		} else {
			EMLog.debug("Session", "....no connection to server");
			try {
				// Without a data connection there is nothing to reconnect over; the wake lock is still
				// released and the next heartbeat scheduled below.
				if (NetUtils.hasDataConnection(session.context))
					EMLog.debug("Session", "... try to reconnect");
				XmppConnectionManager connectionManager = session.connectionManager;
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
		// Reached after a send, a failed send, or the no-connection branch.
		WakeLockUtils.release();
		session.scheduleHeartbeat();
	}

	final ChatSession session;
}
