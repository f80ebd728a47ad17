/*
 * Routes presence packets: when the app state is ready they go to the manager through access$2600,
 * otherwise they are queued in the manager's pendingPresences list. Packets that are not Presence
 * are ignored.
 */
package com.easemob.chat;

import com.easemob.util.EMLog;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;

class PresenceListener
  implements PacketListener
{
  final ChatConnectionManager manager;

  PresenceListener(ChatConnectionManager paramChatConnectionManager)
  {
    this.manager = paramChatConnectionManager;
  }

  public void processPacket(Packet paramPacket)
  {
     if ((paramPacket instanceof Presence))
     {
         Presence localPresence = (Presence)paramPacket;
         // The ready flag is checked for each packet, so queueing stops as soon as it turns true.
         if (AppState.getInstance().ready)
         {
              ChatConnectionManager.access$2600(this.manager,localPresence);
         }
         else
         {
             // kept until the app is ready to handle roster presences
             EMLog.a("EMChatManager", "received roster presence, but app is not ready");
             this.manager.pendingPresences.add(localPresence);
         }
     }
  }
}
