/*
 * Listens for incoming XMPP messages that carry a MUC user extension and turns group join
 * applications, acceptances and declines into events. Sender and recipient addresses become a
 * username and group id through ChatRosterManager. When AppState reports online, each listener in
 * the group manager's mediaListeners is called at once. Otherwise a GroupApplicationEvent of the
 * matching ApplicationType is appended to the manager's pendingEvents.
 */
package com.easemob.chat;

import com.easemob.util.EMLog;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smackx.packet.MUCUser;

class MucApplyPacketListener implements PacketListener {

	/**
	 * Shared with the manager: its mediaListeners and pendingEvents are read and appended to here,
	 * and it fetches and caches groups for acceptances.
	 */
	final GroupChatManager groupManager;

	MucApplyPacketListener(GroupChatManager groupManager) {
		this.groupManager = groupManager;
	}

	@Override
	public void processPacket(Packet packet) {

		// Other packet types are ignored, as are messages without the muc#user extension.
		if (packet instanceof Message) {
			Message m = (Message) packet;
			PacketExtension extension = m.getExtension("x",
					"http://jabber.org/protocol/muc#user");

			if (extension != null) {

				// The cast throws ClassCastException if the extension was parsed into any other
				// type.
				MUCUser mucuser = (MUCUser) extension;
				MUCUser.Apply apply = mucuser.getApply();
				MUCUser.Accept accept = mucuser.getAccept();
				MUCUser.Decline decline = mucuser.getDecline();

				// Only one kind is handled per message, checked in the order apply, accept,
				// decline, so a message carrying several reports only the first found.
				if (apply != null) {
					String applicant = ChatRosterManager.toUsername(apply
							.getFrom());
					String groupName = ChatRosterManager.toGroupId(apply
							.getTo());

					// The online flag is read once per message; while offline the event is queued
					// with the same values the listeners would have received.
					if (AppState.getInstance().online) {
						for (MediaEventListener listener : groupManager.mediaListeners) {
							EMLog.a("MucApplyListener",
									"fire group application received event for group:"
											+ apply.getToNick());
							listener.onCallReceived(groupName,
									apply.getToNick(), applicant,
									apply.getReason());
						}
					} else {
						EMLog.a("MucApplyListener",
								"aff offline group application received event for group:"
										+ apply.getToNick());
						groupManager.pendingEvents
								.add(new GroupApplicationEvent(groupManager,
										ApplicationType.Apply, groupName,
										apply.getToNick(), applicant, apply
												.getReason()));
					}
				} else if (accept != null) {
					String approver = ChatRosterManager.toUsername(accept
							.getFrom());
					String groupName = ChatRosterManager.toGroupId(accept
							.getTo());

					if (AppState.getInstance().online) {
						try {
							// The group is fetched and cached before listeners run; if this throws
							// XMPPException, the stack trace is printed and no listener hears of
							// this acceptance.
							EMGroup group = groupManager.fetchGroup(
									accept.getTo(),
									ChatConnectionManager.getInstance()
											.getUsername(), false, true);
							groupManager.cacheGroup(group);

							for (MediaEventListener listener : groupManager.mediaListeners) {
								EMLog.a("MucApplyListener",
										"fire group application accept received event for group:"
												+ accept.getFromNick());
								listener.onCallError(groupName,
										accept.getFromNick(), approver);
							}
						} catch (XMPPException e) {
							e.printStackTrace();
						}
					} else {
						EMLog.a("MucApplyListener",
								"aff offline group application accetpt received event for group:"
										+ accept.getFromNick());
						// Unlike the online path, queuing an acceptance does not fetch or cache
						// the group.
						groupManager.pendingEvents
								.add(new GroupApplicationEvent(groupManager,
										ApplicationType.ApplicationAccept,
										groupName, accept.getFromNick(),
										approver, accept.getReason()));
					}

				} else if (decline != null) {
					String approver = ChatRosterManager.toUsername(decline
							.getFrom());
					String groupName = ChatRosterManager.toGroupId(decline
							.getTo());
					if (AppState.getInstance().online) {
						for (MediaEventListener listener : groupManager.mediaListeners) {
							EMLog.a("MucApplyListener",
									"fire group application declind received event for group:"
											+ decline.getFromNick());
							listener.onCallFailed(groupName,
									decline.getFromNick(), approver,
									decline.getReason());
						}
					}else{
						EMLog.a("MucApplyListener",
								"aff offline group application declind received event for group:"
										+ decline.getFromNick());
						groupManager.pendingEvents
								.add(new GroupApplicationEvent(groupManager,
										ApplicationType.ApplicationDeclind,
										groupName, decline.getFromNick(),
										approver, decline.getReason()));
					}
				}
			}

		}

	}

}
