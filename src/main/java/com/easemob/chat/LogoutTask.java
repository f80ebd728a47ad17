/*
 * Runs logout on its own thread, with onProgress(0, null) before it and onSuccess after it when a
 * callback is given; onSuccess is not reached if logout throws.
 */
package com.easemob.chat;

import com.easemob.Callback;

class LogoutTask extends Thread
{
  final ChatConnectionManager manager;
  final Callback callback;

  LogoutTask(ChatConnectionManager paramChatConnectionManager, Callback paramCallback)
  {
    this.manager = paramChatConnectionManager;
    this.callback = paramCallback;
  }

  public void run() {
    if (this.callback != null) {
      this.callback.onProgress(0, null);
    }
    this.manager.logout();
    if (this.callback != null)
      this.callback.onSuccess();
  }
}
