/*
 * Logs out on a worker thread and reports the result: a zero return from logout(allDevices) is
 * success, any other value gives onError(-3000, "unbind devicetoken failed"). The callback is
 * called unguarded, so it must not be null.
 */
package com.easemob.chat;

import com.easemob.Callback;

class UnbindDeviceTokenTask extends Thread
{
  final ChatConnectionManager manager;
  final Callback callback;
  final boolean allDevices;

  UnbindDeviceTokenTask(ChatConnectionManager paramChatConnectionManager, Callback paramCallback, boolean paramBoolean)
  {
    this.manager = paramChatConnectionManager;
    this.callback = paramCallback;
    this.allDevices = paramBoolean;
  }

  public void run() {
    this.callback.onProgress(0, null);

    if (this.manager.logout(this.allDevices) == 0)
      this.callback.onSuccess();
    else
      this.callback.onError(-3000, "unbind devicetoken failed");
  }
}
