package com.easemob.chatuidemo.conversation;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

/**
 * Follows the sending of a message that carries a file: shows the upload percentage, the failed state, and
 * refreshes the row when it is sent.
 */
class UploadProgressCallback implements EMCallBack
{
  final MessageAdapter adapter;
  final MessageViewHolder viewHolder;
  final EMMessage message;

  UploadProgressCallback(MessageAdapter adapter, MessageViewHolder viewHolder, EMMessage message)
  {
    this.adapter = adapter;
    this.viewHolder = viewHolder;
    this.message = message;
  }

  /**
   * Each callback only posts a runnable to runOnUiThread, because views may be touched only on the
   * main thread and the SDK's calling thread is not assumed.
   */
  @Override
  public void onSuccess()
  {
    this.adapter.activity.runOnUiThread(new SendStatusRunnable(this.adapter, this.message, this.viewHolder));
  }

  @Override
  public void onError(int code, String error)
  {
    // The error code and text are not passed on; the runnable receives only this callback.
    this.adapter.activity.runOnUiThread(new SendFailedToastRunnable(this));
  }

  @Override
  public void onProgress(int progress, String status)
  {
    this.adapter.activity.runOnUiThread(new UploadProgressRunnable(this, progress));
  }
}
