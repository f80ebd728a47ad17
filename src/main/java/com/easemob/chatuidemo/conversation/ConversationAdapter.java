package com.easemob.chatuidemo.conversation;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMContact;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.domain.ChatItem;
import com.easemob.chatuidemo.utils.SmileUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.AvatarUrlHelper;
import com.minoto.marketing.audio.DatabaseHelper;
import com.minoto.marketing.audio.ImageLoader;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.config.AppConstants;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.StorageFileUtil;
import com.minoto.marketing.view.avatar.AppImageCache;
import com.minoto.marketing.view.percent.PercentLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Adapter for the conversation list. Row type 0 is a chat conversation; types 1 to 5 are fixed
 * entry rows.
 */
public class ConversationAdapter extends ArrayAdapter<ChatItem>
{
  /**
   * The rows shown: the same list the ArrayAdapter shows, and the list that filtering fills.
   * displayedItems is a copy of every row, taken on notifyDataSetChanged (except right after a
   * filter) and by replaceItems; the filter reads it.
   */
  List<ChatItem> conversations = new ArrayList();
  boolean skipRefresh;
  List<ChatItem> displayedItems;
  private LayoutInflater inflater;
  private ConversationFilter filter;
  private int annexWay;
  private Application application;
  private SDUserEntity currentUser;

  /**
   * Replaces the copy of every row (the filter's source) without touching the shown rows.
   */
  public void replaceItems(List<ChatItem> paramList)
  {
    this.displayedItems.clear();
    this.displayedItems.addAll(paramList);
  }

  /**
   * Creates the filter lazily over the copy of every row, so a later, wider search gets back rows an
   * earlier search hid.
   */
  public Filter getFilter()
  {
    if (this.filter == null) {
      this.filter = new ConversationFilter(this, this.displayedItems);
    }
    return this.filter;
  }
  public ConversationAdapter(Application context, int resource, List<ChatItem> conversationList) {
    super(context, resource, conversationList);
    this.conversations = conversationList;
    this.application = context;
    this.displayedItems = new ArrayList();
    this.displayedItems.addAll(conversationList);
    this.inflater = LayoutInflater.from(context);

    // The stored preference may be an Integer or a String, so it is read through toString before
    // parsing. A non-numeric value throws NumberFormatException.
    this.annexWay = Integer.parseInt(PreferenceUtil.get(context, "annexWay", Integer.valueOf(0)).toString());

    // currentUser may be null when no user matches the stored id or the id is empty.
    this.currentUser = new SDUserDao(context).findUser(PreferenceUtil.get(context, "user_id", "").toString());
  }

  String getLocalizedString(Context paramContext, int paramInt)
  {
    Resources localResources = paramContext.getResources();
    return localResources.getString(paramInt);
  }

  /**
   * Builds the one-line preview for a message. Unknown types give an empty string.
   */
  private String getMessageText(EMMessage paramEMMessage, Context paramContext) {
    String str1 = "";
    switch (paramEMMessage.getType()) {
    case LOCATION:
      // The received-location text is a format string filled with the sender's real name, or with
      // "" when the sender is not found.
      if (paramEMMessage.direct == EMMessage.Direct.RECEIVE) {
        str1 = getLocalizedString(paramContext, R.string.location_recv);
        DbUtils dbUtils = DatabaseHelper.getDbManager(paramContext);
        SDUserEntity userEntity = null;
        try {
          userEntity = (SDUserEntity)dbUtils.findFirst(Selector.from(SDUserEntity.class).where(WhereBuilder.b("HX_ACCOUNT", "=", paramEMMessage.getFrom())));
          if (userEntity != null) {
            str1 = String.format(str1, new Object[] { userEntity.getRealName() });
          }
          else
            str1 = String.format(str1, new Object[] { "" });
        }
        catch (DbException localDbException)
        {
          // On a database error str1 keeps the unformatted resource text.
          localDbException.printStackTrace();
        }

      }
      else
      {
        str1 = getLocalizedString(paramContext, R.string.location_prefix);
      }
      break;
    case IMAGE:
      str1 = getLocalizedString(paramContext, R.string.picture);
      break;
    case VOICE:
      str1 = "[" + getLocalizedString(paramContext, R.string.voice) + "]";
      break;
    case VIDEO:
      str1 = getLocalizedString(paramContext, R.string.video);
      break;
    case TXT:
      // Voice-call text messages get a localized prefix before their body text.
      if (!paramEMMessage.getBooleanAttribute("is_voice_call", false)) {
        str1 = ((TextMessageBody)paramEMMessage.getBody()).getMessage();
      }
      else {
        TextMessageBody localTextMessageBody = (TextMessageBody)paramEMMessage.getBody();
        str1 = getLocalizedString(paramContext, R.string.voice_call) + localTextMessageBody.getMessage();
      }break;
    case FILE:
      str1 = getLocalizedString(paramContext, R.string.file); break;
    default:
      System.err.println("error, unknow type");
    }

    return str1;
  }

  /**
   * Group avatars come from a local file when present; otherwise a placeholder is shown and a load
   * is started. User avatars are loaded by URL.
   */
  protected void loadAvatar(ConversationViewHolder paramHolder, String paramString, boolean paramBoolean, int position)
  {
    if (paramBoolean) {
      String str = StorageFileUtil.getSdCardPath() + "/" + AppConstants.AVATAR_DIR + "/" + paramString;
      if (new File(str).exists()) {
        ImageLoader.getInstance(getContext()).display(str, R.drawable.group_icon, paramHolder.avatar);
      }
      else
      {
        ImageLoader.getInstance(getContext()).displayResource(R.drawable.group_icon, paramHolder.avatar);
          // The position tag lets the async loader check that the recycled view still belongs to
          // this row.
          paramHolder.avatar.setTag(position);
         AppImageCache.loadImage(application,paramHolder.avatar,paramString,position);
      }
    }
    else {
        String str = AvatarUrlHelper.getAvatarUrl(annexWay,paramString);
        ImageLoader.getInstance(getContext()).display(str, R.drawable.temp_user_head,paramHolder.avatar);
    }
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    ConversationViewHolder viewHolder;
    if (convertView == null) {
      convertView = this.inflater.inflate(R.layout.row_chat_history, parent, false);
    }
    // Recycled views keep their holder in the tag; a fresh view gets one built and stored.
    viewHolder = (ConversationViewHolder)convertView.getTag();
    if (viewHolder == null) {
      viewHolder = new ConversationViewHolder();
      viewHolder.name = ((TextView)convertView.findViewById(R.id.name));
      viewHolder.blankLayout = ((RelativeLayout)convertView.findViewById(R.id.ll_blank));
      viewHolder.unreadLabel = ((TextView)convertView.findViewById(R.id.unread_msg_number));
      viewHolder.message = ((TextView)convertView.findViewById(R.id.message));
      viewHolder.time = ((TextView)convertView.findViewById(R.id.time));
      viewHolder.avatar = ((SimpleDraweeView)convertView.findViewById(R.id.avatar));
      viewHolder.msgState = convertView.findViewById(R.id.msg_state);
      viewHolder.listItemLayout = ((LinearLayout)convertView.findViewById(R.id.list_item_layout));
      viewHolder.bottomLayout = ((PercentLinearLayout)convertView.findViewById(R.id.ll_bottom));
      convertView.setTag(viewHolder);
    }
    // The background is reset on every bind because recycled rows may carry the white background
    // set for the last or type-3 rows.
    viewHolder.listItemLayout.setBackgroundResource(R.drawable.mm_listitem);

    int type = getItem(position).getType();
    if (type == 0)
      viewHolder.bottomLayout.setVisibility(View.VISIBLE);
    else {
      viewHolder.bottomLayout.setVisibility(View.GONE);
    }

    if (type == 0) {
      EMConversation conversation = (EMConversation)getItem(position).getData();
      // The conversation's user name doubles as a group id, so groups are found by matching ids.
      String conversationId = conversation.getUserName();

      EMContact group = null;
      boolean isGroup = false;
      // Linear scan over all groups on each bind; the first group whose id matches wins.
      Iterator<EMGroup> iterator = EMGroupManager.getInstance().getAllGroups().iterator();
      while (iterator.hasNext()) {
        EMGroup localGroup = iterator.next();
        if (localGroup.getGroupId().equals(conversationId)) {
          group = localGroup;
          isGroup = true;
          break;
        }
      }

      if (isGroup)
      {
        loadAvatar(viewHolder, ((EMGroup)group).getGroupId(), true, position);
        viewHolder.name.setText(group.getNick() != null ? group.getNick() : conversationId);
      }
      else {
        loadAvatar(viewHolder, getItem(position).getAvatar(), false, position);
        // The name is read from conversations by position, not from the displayed item, so the two
        // lists must stay aligned.
        viewHolder.name.setText(((ChatItem)this.conversations.get(position)).getName());

        // The ids "item_groups" and "item_new_friends" override the name with localized labels.
        if (conversationId.equals("item_groups"))
          viewHolder.name.setText(getContext().getString(R.string.group_chat));
        else if (conversationId.equals("item_new_friends")) {
          viewHolder.name.setText(getContext().getString(R.string.apply_not));
        }
      }

      if (conversation.getUnreadMsgCount() > 0) {
        // Counts above 99 show "99+": 150 shows "99+", 42 shows "42".
        if (conversation.getUnreadMsgCount() > 99)
          viewHolder.unreadLabel.setText(String.valueOf("99+"));
        else {
          viewHolder.unreadLabel.setText(String.valueOf(conversation.getUnreadMsgCount()));
        }
        viewHolder.unreadLabel.setVisibility(View.VISIBLE);
      } else {
        viewHolder.unreadLabel.setVisibility(View.INVISIBLE);
      }

      // Empty conversations leave message, time and state untouched, so a recycled view can still
      // show the previous row's values.
      if (conversation.getMsgCount() != 0) {
        EMMessage lastMessage = conversation.getLastMessage();

        viewHolder.message.setText(SmileUtils.getSmiledText(getContext(), getMessageText(lastMessage, getContext())), TextView.BufferType.SPANNABLE);

        viewHolder.time.setVisibility(View.VISIBLE);

        viewHolder.message.setVisibility(View.VISIBLE);
        viewHolder.time.setText(DateUtil.formatSmart(new Date(lastMessage.getMsgTime())));
        // The failure mark shows only for outgoing messages whose status is FAIL.
        if ((lastMessage.direct == EMMessage.Direct.SEND) && (lastMessage.status == EMMessage.Status.FAIL))
          viewHolder.msgState.setVisibility(View.VISIBLE);
        else {
          viewHolder.msgState.setVisibility(View.GONE);
        }
      }

      // Only the last row of a conversation gets a white background.
      if (position == getCount() - 1)
        viewHolder.listItemLayout.setBackgroundResource(R.color.white);
    }
    else if (type == 2) {
      // For types 2 and 4 the data field holds an Integer unread count.
      int unReadMsgs = ((Integer)getItem(position).getData()).intValue();

      if (unReadMsgs != 0) {
        viewHolder.unreadLabel.setVisibility(View.VISIBLE);
        viewHolder.unreadLabel.setText(String.valueOf(unReadMsgs));
      }
      else {
        viewHolder.unreadLabel.setVisibility(View.INVISIBLE);
      }
      viewHolder.name.setText(getContext().getString(R.string.im_notice));
      ImageLoader.getInstance(getContext()).displayResource(R.drawable.im_message,viewHolder.avatar);
      viewHolder.message.setVisibility(View.GONE);

      viewHolder.msgState.setVisibility(View.GONE);

      viewHolder.time.setVisibility(View.GONE);
    } else if (type == 1) {
      viewHolder.unreadLabel.setVisibility(View.INVISIBLE);
      ImageLoader.getInstance(getContext()).displayResource(R.drawable.im_email,viewHolder.avatar);
      viewHolder.time.setVisibility(View.GONE);
      viewHolder.name.setText(getContext().getString(R.string.im_email));
      viewHolder.message.setVisibility(View.GONE);
      viewHolder.msgState.setVisibility(View.GONE);
    } else if (type == 3) {
      viewHolder.unreadLabel.setVisibility(View.INVISIBLE);
      ImageLoader.getInstance(getContext()).displayResource(R.drawable.voice_meeting,viewHolder.avatar);
      viewHolder.name.setText(getContext().getString(R.string.voice_metting));
      viewHolder.message.setVisibility(View.GONE);

      viewHolder.msgState.setVisibility(View.GONE);

      viewHolder.time.setVisibility(View.GONE);
      viewHolder.listItemLayout.setBackgroundResource(R.color.white);
    } else if (type == 4) {
      int unReadMsgs = ((Integer)getItem(position).getData()).intValue();

      if (unReadMsgs != 0) {
        viewHolder.unreadLabel.setVisibility(View.VISIBLE);
        viewHolder.unreadLabel.setText(String.valueOf(unReadMsgs));
      }
      else {
        viewHolder.unreadLabel.setVisibility(View.INVISIBLE);
      }
      ImageLoader.getInstance(getContext()).displayResource(R.drawable.im_notice,viewHolder.avatar);
      viewHolder.name.setText(getContext().getString(R.string.accouncement));
      viewHolder.message.setVisibility(View.GONE);

      viewHolder.msgState.setVisibility(View.GONE);

      viewHolder.time.setVisibility(View.GONE);
    } else if (type == 5) {
      viewHolder.unreadLabel.setVisibility(View.INVISIBLE);
      ImageLoader.getInstance(getContext()).displayResource(R.drawable.im_wechat
              ,viewHolder.avatar);
      viewHolder.name.setText(getContext().getString(R.string.companyname));

      viewHolder.message.setVisibility(View.GONE);

      viewHolder.msgState.setVisibility(View.GONE);

      viewHolder.time.setVisibility(View.GONE);
    }

    if (type == 3) {
      viewHolder.blankLayout.setVisibility(View.VISIBLE);
      // The spacer under a type-3 row is hidden when the list has exactly four items.
      if (this.conversations.size() == 4)
        viewHolder.blankLayout.setVisibility(View.GONE);
    }
    else {
      viewHolder.blankLayout.setVisibility(View.GONE);
    }
    return convertView;
  }

  /**
   * Refreshes displayedItems from conversations, except for the one call that shows a filter's
   * result (skipRefresh), which would otherwise narrow the copy to the matches.
   */
  public void notifyDataSetChanged() {
    super.notifyDataSetChanged();

    if (!this.skipRefresh) {
      this.displayedItems.clear();
      this.displayedItems.addAll(this.conversations);
    }
    this.skipRefresh = false;
  }
}
