/*
 * Accepts only presence packets whose type is subscribe, subscribed, unsubscribe or unsubscribed,
 * so a listener using it sees subscription requests and answers but not available or unavailable
 * presences.
 */
package com.easemob.chat;

import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;

class SubscriptionPresenceFilter extends PacketTypeFilter
{
  final ChatConnectionManager manager;

  SubscriptionPresenceFilter(ChatConnectionManager paramChatConnectionManager, Class paramClass)
  {
    // accept below replaces the superclass's type check entirely, so this class argument does not
    // affect which packets pass.
    super(paramClass);
    this.manager = paramChatConnectionManager;
  }

  public boolean accept(Packet paramPacket) {
    if ((paramPacket instanceof Presence)) {
      Presence localPresence = (Presence)paramPacket;
      if ((localPresence.getType().equals(Presence.Type.subscribed)) || (localPresence.getType().equals(Presence.Type.subscribe)) || (localPresence.getType().equals(Presence.Type.unsubscribed)) || (localPresence.getType().equals(Presence.Type.unsubscribe)))
      {
        return true;
      }
    }

    return false;
  }
}
