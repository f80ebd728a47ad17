/*
 * Wraps a success notice as a Runnable for posting or submitting; run calls onSuccess on the
 * stored callback, which must not be null.
 */
package com.easemob.chat;

import com.easemob.ErrorCallback;

class CallbackRunnable
  implements Runnable
{
  final ChatConnectionManager manager;
  final ErrorCallback callback;

  CallbackRunnable(ChatConnectionManager paramChatConnectionManager, ErrorCallback paramErrorCallback)
  {
    this.manager = paramChatConnectionManager;
    this.callback = paramErrorCallback;
  }

  public void run() {
    this.callback.onSuccess();
  }
}
