/*
 * Relays each outcome of one message operation to the callback given here, then to the message's
 * status callback, skipping either when null; the message itself must not be null.
 */
package com.easemob.chat;

import com.easemob.Callback;

class CallbackForwarder
  implements Callback
{
  final ChatConnectionManager manager;
  final Callback callback;
  final EMMessage message;

  CallbackForwarder(ChatConnectionManager paramChatConnectionManager, Callback paramCallback, EMMessage paramEMMessage)
  {
    this.manager = paramChatConnectionManager;
    this.callback = paramCallback;
    this.message = paramEMMessage;
  }

  public void onError(int paramInt, String paramString) {
    if (this.callback != null)
      this.callback.onError(paramInt, paramString);
    // The status callback is read at call time, so one set on the message after construction is
    // still reached.
    if (this.message.statusCallback != null)
      this.message.statusCallback.onError(paramInt, paramString);
  }

  public void onProgress(int paramInt, String paramString) {
    if (this.callback != null)
      this.callback.onProgress(paramInt, paramString);
    if (this.message.statusCallback != null)
      this.message.statusCallback.onProgress(paramInt, paramString);
  }

  public void onSuccess() {
    if (this.callback != null)
      this.callback.onSuccess();
    if (this.message.statusCallback != null)
      this.message.statusCallback.onSuccess();
  }
}
