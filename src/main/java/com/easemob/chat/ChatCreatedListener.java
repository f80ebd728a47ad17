/*
 * Records each chat the XMPP chat manager creates in the manager's chats map, keyed by participant
 * address.
 */
package com.easemob.chat;

import com.easemob.util.EMLog;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManagerListener;

class ChatCreatedListener
  implements ChatManagerListener
{
  final ChatConnectionManager manager;

  ChatCreatedListener(ChatConnectionManager paramChatConnectionManager)
  {
    this.manager = paramChatConnectionManager;
  }

  public void chatCreated(Chat paramChat, boolean paramBoolean) {
    String str = paramChat.getParticipant();
    EMLog.a("EMChatManager", "xmpp chat created for: " + str);
    // A second chat with the same participant replaces the earlier entry.
    this.manager.chats.put(str, paramChat);
  }
}
