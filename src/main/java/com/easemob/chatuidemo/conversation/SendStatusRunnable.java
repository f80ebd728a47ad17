/*
 * Refreshes a message row once sending ends: the percentage is hidden for videos, a failure toast
 * appears when the status is FAIL, and the adapter is then told its data changed.
 */
package com.easemob.chatuidemo.conversation;

import android.view.View;
import android.widget.Toast;

import com.easemob.chat.EMMessage;
import com.minoto.marketing.R;

class SendStatusRunnable
  implements Runnable
{
  final MessageAdapter adapter;
  final EMMessage message;
  final MessageViewHolder holder;

  SendStatusRunnable(MessageAdapter paramMessageAdapter, EMMessage paramEMMessage, MessageViewHolder paramMessageViewHolder)
  {
    this.adapter = paramMessageAdapter;
    this.message = paramEMMessage;
    this.holder = paramMessageViewHolder;
  }

  public void run()
  {
    if (this.message.getType() == EMMessage.Type.VIDEO) {
      this.holder.percentageView.setVisibility(View.GONE);
    }
    // SUCCESS and any status other than FAIL skip the toast; the redraw below runs for every
    // status.
    if (this.message.status != EMMessage.Status.SUCCESS)
      if (this.message.status == EMMessage.Status.FAIL)
        Toast.makeText(this.adapter.activity, this.adapter.activity.getString(R.string.send_fail) + this.adapter.activity.getString(R.string.connect_failuer_toast), Toast.LENGTH_SHORT).show();
    this.adapter.notifyDataSetChanged();
  }
}
