/*
 * Opens the full-screen image pager on the clicked image. It collects one address per image
 * message in the adapter, finds the clicked image's position, and puts the list and index in the
 * intent. Before starting the activity, it sends a read receipt for an unacknowledged image
 * received in a non-group chat.
 */
package com.easemob.chatuidemo.conversation;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.minoto.marketing.ui.SDBigImagePagerActivity;
import com.minoto.marketing.util.SDLogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class ImageClickListener
  implements View.OnClickListener
{
  final MessageAdapter adapter;
  final EMMessage message;

  ImageClickListener(MessageAdapter paramMessageAdapter, EMMessage paramEMMessage)
  {
    this.adapter = paramMessageAdapter;
    this.message = paramEMMessage;
  }

  public void onClick(View paramView)
  {
    List imgMsgs = new ArrayList();

    // remote url when present, otherwise the local one
    for (int i = 0; i < this.adapter.messages.length; i++) {
      EMMessage localEMMessage1 = this.adapter.messages[i];
      if (localEMMessage1.getType() == EMMessage.Type.IMAGE) {
        ImageMessageBody localImageMessageBody1 = (ImageMessageBody)localEMMessage1.getBody();
        // A remote URL counts only if it is non-null, non-empty and not the literal text "null";
        // otherwise the local path is used.
        if ((localImageMessageBody1.getRemoteUrl() != null) && (localImageMessageBody1.getRemoteUrl().length() > 0) && (!localImageMessageBody1.getRemoteUrl().equals("null")))
          imgMsgs.add(localImageMessageBody1.getRemoteUrl());
        else {
          imgMsgs.add(localImageMessageBody1.getLocalUrl());
        }
      }
    }
    ImageMessageBody localImageMessageBody2 = (ImageMessageBody)this.message.getBody();
    int j;
    // The clicked message is tested with the same rule, so its address matches the entry built for
    // it. indexOf returns the first match, so with two messages sharing one URL the index points
    // at the earlier one; with no match it is -1.
    if ((localImageMessageBody2.getRemoteUrl() != null) && (localImageMessageBody2.getRemoteUrl().length() > 0) && (!localImageMessageBody2.getRemoteUrl().equals("null")))
      j = imgMsgs.indexOf(localImageMessageBody2.getRemoteUrl());
    else {
      j = imgMsgs.indexOf(localImageMessageBody2.getLocalUrl());
    }
    String str[] = (String[])imgMsgs.toArray(new String[imgMsgs.size()]);
    SDLogUtil.debug(Arrays.toString(str));

    Intent intent = new Intent(this.adapter.activity, SDBigImagePagerActivity.class);
    intent.putExtra("is_need_del", false);
    intent.putExtra("big_img_uris", str);
    intent.putExtra("small_img_uri", (String[])null);
    intent.putExtra("image_index", j);

    if ((this.message != null) && (this.message.direct == EMMessage.Direct.RECEIVE) && (!this.message.isAcked) && (this.message.getChatType() != EMMessage.ChatType.GroupChat)) {
      try
      {
        EMChatManager.getInstance().ackMessageRead(this.message.getFrom(), this.message.getMsgId());
        // isAcked is set only after ackMessageRead returns, so a receipt that throws is printed
        // and tried again on a later click.
        this.message.isAcked = true;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    this.adapter.activity.startActivity(intent);
  }
}
