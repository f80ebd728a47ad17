package com.easemob.chatuidemo.conversation;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The views of one chat message row.
 */
class MessageViewHolder {
  /**
   * Fields are package-private so the adapter and the upload callbacks in this package can set
   * them directly.
   */
  LinearLayout bubble;
  TextView timestamp;
  TextView userName;
  TextView content;
  ImageView picture;
  ProgressBar progressBar;
  TextView percentageView;
  ImageView failIcon;
}
