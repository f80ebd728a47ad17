package com.easemob.chatuidemo.conversation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minoto.marketing.view.percent.PercentLinearLayout;

/**
 * The views of one conversation list row.
 */
class ConversationViewHolder {
  /**
   * Fields are package-private so classes in this package fill and read them directly.
   */
  TextView name;
  TextView unreadLabel;
  TextView message;
  TextView time;
  SimpleDraweeView avatar;
  View msgState;
  LinearLayout listItemLayout;
  RelativeLayout blankLayout;
  PercentLinearLayout bottomLayout;
}
