/*
 * Marks chat messages failed when the server sends back an error packet, matching the packet id
 * against stored message ids. processPacket turns the packet's error code into an internal code,
 * and markMessageFailed sets the error and FAIL status, saves the message, and publishes a
 * state-change event with the old and new status.
 */
package com.easemob.chat;

import com.easemob.EMMessageChangeEventData;
import com.easemob.EMMessageChangeEventData.EMChangeSource;
import com.easemob.util.EMLog;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Packet;

class ErrorPacketListener implements PacketListener {
	
	final ChatConnection connection;
	
	ErrorPacketListener(ChatConnection connection) {
		this.connection = connection;
	}
	private void markMessageFailed(String msg_id, int code) {
		EMMessage msg = ChatConnectionManager.getInstance().getMessage(msg_id);	
		if(msg != null) {
			// The old status is captured before being overwritten so the change event can report
			// it.
			EMMessage.Status state = msg.status;
			msg.setError(code);
			msg.status = EMMessage.Status.FAIL;
			ChatConnectionManager.getInstance().updateMessage(msg);
			// No event is published while MessageSender still reports this id as sending.
			if(!MessageSender.isSending(msg_id)) {
				EMMessageChangeEventData event = new EMMessageChangeEventData();
				event.changeSource = EMChangeSource.MessageState;
				event.message = msg;
				event.setNewValue(EMMessage.Status.FAIL);
				event.setOldValue(state);
				ChatConnectionManager.getInstance().notifyMessageChanged(event);
			}
		}
	}
	
	@Override
	public void processPacket(Packet pkt) {
		String pkt_id = pkt.getPacketID();
		EMLog.error(ChatConnection.TAG, "received error, id=" + pkt_id);
		int code = pkt.getError().getCode();
		// Only error codes 406 and 408 are acted on, mapping to -2000 and -2001; any other code is
		// only logged.
		if (code == 406) {
			markMessageFailed(pkt_id,-2000);
		}else if (code == 408) {
			// This lookup only decides whether to log a missing message; markMessageFailed repeats
			// it.
			EMMessage msg = ChatConnectionManager.getInstance().getMessage(pkt_id);
			if(msg == null) {
				EMLog.debug(ChatConnection.TAG, "the message : " + pkt_id + " is not found in sdk!");
			}else {
				markMessageFailed(pkt_id,-2001);
			}
		}
	}
}
