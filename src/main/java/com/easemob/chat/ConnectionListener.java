/*
 * Re-registers the manager's packet listener whenever the connection comes up; a service-not-ready
 * failure is logged, not thrown.
 */
package com.easemob.chat;

import com.easemob.ErrorCallback;
import com.easemob.exceptions.EMServiceNotReadyException;
import com.easemob.util.EMLog;

import org.jivesoftware.smack.XMPPConnection;

class ConnectionListener implements ErrorCallback {
	final EMVoiceCallManager manager;

	ConnectionListener(EMVoiceCallManager manager) {
		this.manager = manager;
	}
	@Override
	public void onConnected() {
		try {
			XMPPConnection conn = ChatSession.getInstance().getConnection();
			// Only the removal is guarded; the field is cleared and a new listener registered
			// whether or not a connection or old listener existed.
			if (conn != null && manager.packetListener != null)
				conn.removePacketListener(manager.packetListener);
					manager.packetListener = null;
					manager.registerPacketListener();
			} catch (EMServiceNotReadyException e) {
				e.printStackTrace();
				EMLog.e(EMVoiceCallManager.TAG, e.getMessage());
		}	
	}
	@Override
	public void onDisconnected(int errorCode) {
		if (manager.activeCall != null);
	}
}
