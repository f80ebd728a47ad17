/*
 * Hands each packet to MessageHandler.handleMessage after casting it to a Smack Message, so the
 * listener must only receive message packets or the cast throws.
 */
package com.easemob.chat;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

class MessagePacketListener
  implements PacketListener
{
  final ChatConnectionManager manager;

  MessagePacketListener(ChatConnectionManager paramChatConnectionManager)
  {
    this.manager = paramChatConnectionManager;
  }

  public void processPacket(Packet paramPacket)
  {
    Message localMessage = (Message)paramPacket;
    MessageHandler.handleMessage(localMessage);
  }
}
