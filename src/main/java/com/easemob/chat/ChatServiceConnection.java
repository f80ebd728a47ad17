/*
 * Logs binding and unbinding of the chat service; on connect it casts the binder to ChatService
 * and calls getService, and on disconnect it only logs.
 */
package com.easemob.chat;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.easemob.util.EMLog;

class ChatServiceConnection
  implements ServiceConnection
{
  final ChatConnectionManager manager;

  ChatServiceConnection(ChatConnectionManager paramChatConnectionManager)
  {
    this.manager = paramChatConnectionManager;
  }

  public void onServiceConnected(ComponentName paramComponentName, IBinder paramIBinder)
  {
    ((ChatService)paramIBinder).getService();
    EMLog.a("EMChatManager", "service connected");
  }

  public void onServiceDisconnected(ComponentName paramComponentName)
  {
    EMLog.a("EMChatManager", "EaseMobService is disconnected");
    EMLog.a("EMChatManager", "service disconnected");
  }
}
