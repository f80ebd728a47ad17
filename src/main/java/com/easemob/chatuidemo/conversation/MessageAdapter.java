package com.easemob.chatuidemo.conversation;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.chatuidemo.adapter.VoicePlayClickListener;
import com.easemob.chatuidemo.utils.SmileUtils;
import com.minoto.marketing.R;
import com.minoto.marketing.audio.ImageLoader;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.util.DateUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The messages of one conversation, oldest first. Outgoing rows sit on the right; a new outgoing
 * message is sent when its row is first shown.
 */
public class MessageAdapter extends BaseAdapter
{
  final Activity activity;
  final Context context;
  /**
   * An array copy, so the count and items stay fixed until the next refresh.
   */
  EMMessage[] messages = new EMMessage[0];
  private final EMConversation conversation;
  private final LayoutInflater inflater;
  private final SDUserDao userDao;
  /** Real names by chat account, looked up once per account. */
  private final Map<String, String> realNames = new HashMap<String, String>();

  public MessageAdapter(Activity activity, String username)
  {
    this.activity = activity;
    this.context = activity;
    this.inflater = LayoutInflater.from(activity);
    this.userDao = new SDUserDao(activity);
    this.conversation = EMChatManager.getInstance().getConversation(username);
    refresh();
  }

  /** Reads the conversation's messages again and redraws the list. */
  public void refresh()
  {
    List<EMMessage> all = this.conversation.getAllMessages();
    // The conversation's list is copied so that later changes to it show up only on refresh.
    this.messages = all.toArray(new EMMessage[all.size()]);
    notifyDataSetChanged();
  }

  @Override
  public int getCount()
  {
    return this.messages.length;
  }

  @Override
  public EMMessage getItem(int position)
  {
    return this.messages[position];
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  private String realName(String account)
  {
    // Results are cached even when no user is found, so the account stays shown until a new
    // adapter is built.
    if (!this.realNames.containsKey(account)) {
      List<SDUserEntity> users = this.userDao.findUsersByHxAccounts(new String[] { account });
      this.realNames.put(account, users != null && !users.isEmpty() ? users.get(0).getRealName() : account);
    }
    return this.realNames.get(account);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null) {
      // Views are looked up once per row view and kept in its tag for reuse.
      convertView = this.inflater.inflate(R.layout.row_chat_message, parent, false);
      MessageViewHolder holder = new MessageViewHolder();
      holder.bubble = (LinearLayout)convertView.findViewById(R.id.ll_bubble);
      holder.timestamp = (TextView)convertView.findViewById(R.id.timestamp);
      holder.userName = (TextView)convertView.findViewById(R.id.tv_userid);
      holder.content = (TextView)convertView.findViewById(R.id.tv_chatcontent);
      holder.picture = (ImageView)convertView.findViewById(R.id.iv_sendPicture);
      holder.progressBar = (ProgressBar)convertView.findViewById(R.id.pb_sending);
      holder.percentageView = (TextView)convertView.findViewById(R.id.percentage);
      holder.failIcon = (ImageView)convertView.findViewById(R.id.msg_status);
      convertView.setTag(holder);
    }
    MessageViewHolder holder = (MessageViewHolder)convertView.getTag();
    EMMessage message = getItem(position);
    boolean outgoing = message.direct == EMMessage.Direct.SEND;

    // The time shows above the first message and wherever five minutes passed since the one before.
    if (position == 0 || message.getMsgTime() - getItem(position - 1).getMsgTime() > 5 * 60 * 1000) {
      holder.timestamp.setText(DateUtil.formatSmart(new Date(message.getMsgTime())));
      holder.timestamp.setVisibility(View.VISIBLE);
    } else {
      // Rows are reused, so visibility is set in both branches.
      holder.timestamp.setVisibility(View.GONE);
    }
    holder.bubble.setGravity(outgoing ? Gravity.RIGHT : Gravity.LEFT);
    holder.userName.setText(realName(message.getFrom()));

    // Reset for each row, since a reused row may keep the listener of another message type.
    holder.content.setOnClickListener(null);
    holder.picture.setVisibility(View.GONE);
    holder.content.setVisibility(View.VISIBLE);
    switch (message.getType()) {
    case TXT:
      holder.content.setText(SmileUtils.getSmiledText(this.context, ((TextMessageBody)message.getBody()).getMessage()), TextView.BufferType.SPANNABLE);
      break;
    case IMAGE:
      holder.content.setVisibility(View.GONE);
      holder.picture.setVisibility(View.VISIBLE);
      ImageLoader.getInstance(this.context).display(((ImageMessageBody)message.getBody()).getLocalUrl(), 0, holder.picture);
      holder.picture.setOnClickListener(new ImageClickListener(this, message));
      break;
    case LOCATION:
      holder.content.setText(this.context.getString(R.string.location_prefix) + message.getStringAttribute("address", ""));
      holder.content.setOnClickListener(new LocationClickListener(this, message));
      break;
    case VOICE:
      holder.content.setText("[" + this.context.getString(R.string.voice) + "] " + ((VoiceMessageBody)message.getBody()).getLength() + "\"");
      holder.content.setOnClickListener(new VoicePlayClickListener(message, this.activity));
      break;
    default:
      holder.content.setText(this.context.getString(R.string.file));
    }

    holder.percentageView.setVisibility(View.GONE);
    // A new (CREATE) or sending outgoing message shows the spinner. Only a FAIL status shows the
    // fail icon.
    holder.progressBar.setVisibility(outgoing && (message.status == EMMessage.Status.INPROGRESS || message.status == EMMessage.Status.CREATE) ? View.VISIBLE : View.GONE);
    holder.failIcon.setVisibility(outgoing && message.status == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
    // Sending starts from here, so a new message goes out the first time its row is drawn.
    if (outgoing && message.status == EMMessage.Status.CREATE) {
      send(message, holder);
    }
    return convertView;
  }

  /** Sends a new outgoing message; file messages show their upload percentage. */
  private void send(final EMMessage message, final MessageViewHolder holder)
  {
    // Image and video uploads report progress through UploadProgressCallback. Other types only
    // update their status when the send finishes.
    if (message.getType() == EMMessage.Type.IMAGE || message.getType() == EMMessage.Type.VIDEO) {
      holder.percentageView.setVisibility(View.VISIBLE);
      EMChatManager.getInstance().sendMessage(message, new UploadProgressCallback(this, holder, message));
      return;
    }
    EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
      @Override
      public void onSuccess() {
        // Success and error take the same path, and the row update runs on the UI thread.
        activity.runOnUiThread(new SendStatusRunnable(MessageAdapter.this, message, holder));
      }

      @Override
      public void onError(int code, String error) {
        activity.runOnUiThread(new SendStatusRunnable(MessageAdapter.this, message, holder));
      }

      @Override
      public void onProgress(int progress, String status) {
      }
    });
  }
}
