/*
 * Switches a message row to its failed look by hiding the progress bar and percentage and showing
 * the fail icon. It then shows a toast with the send-failed text joined to the connection-failure
 * text. It touches views, so it must run on the UI thread.
 */
package com.easemob.chatuidemo.conversation;

import android.view.View;
import android.widget.Toast;

import com.minoto.marketing.R;

class SendFailedToastRunnable
  implements Runnable
{
  final UploadProgressCallback holder;

  SendFailedToastRunnable(UploadProgressCallback paramCallback)
  {
    this.holder = paramCallback;
  }

  public void run()
  {
    this.holder.viewHolder.progressBar.setVisibility(View.GONE);
    this.holder.viewHolder.percentageView.setVisibility(View.GONE);
    this.holder.viewHolder.failIcon.setVisibility(View.VISIBLE);
    Toast.makeText(this.holder.adapter.activity, this.holder.adapter.activity.getString(R.string.send_fail) + this.holder.adapter.activity.getString(R.string.connect_failuer_toast), Toast.LENGTH_SHORT).show();
  }
}
