/*
 * Shows an upload percentage in the row's percentage view, so progress 42 displays "42%". It
 * updates a view, so it must run on the UI thread.
 */
package com.easemob.chatuidemo.conversation;

class UploadProgressRunnable
  implements Runnable
{
  final UploadProgressCallback holder;
  final int progress;

  UploadProgressRunnable(UploadProgressCallback paramCallback, int paramInt)
  {
    this.holder = paramCallback;
    this.progress = paramInt;
  }

  public void run()
  {
    this.holder.viewHolder.percentageView.setText(this.progress + "%");
  }
}
