package com.easemob.chatuidemo.conversation;

import android.widget.Filter;

import com.easemob.chat.EMConversation;
import com.easemob.chatuidemo.domain.ChatItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the conversation rows by the search text: a row stays when its name, or the user name of its
 * conversation, contains the text. An empty text gives every row back.
 */
class ConversationFilter extends Filter
{
  private final ConversationAdapter adapter;
  /** Every row, as the adapter last copied them; the filter reads it and never changes it. */
  private final List<ChatItem> allItems;

  ConversationFilter(ConversationAdapter adapter, List<ChatItem> allItems)
  {
    this.adapter = adapter;
    this.allItems = allItems;
  }

  @Override
  protected FilterResults performFiltering(CharSequence prefix)
  {
    FilterResults results = new FilterResults();
    List<ChatItem> matches = new ArrayList<ChatItem>();
    // Holds the list's lock while reading. Code that changes allItems should take the same lock.
    synchronized (this.allItems) {
      if (prefix == null || prefix.length() == 0) {
        matches.addAll(this.allItems);
      } else {
        String text = prefix.toString();
        for (ChatItem item : this.allItems) {
          String userName = item.getData() instanceof EMConversation ? ((EMConversation)item.getData()).getUserName() : null;
          // The match is case-sensitive. Rows without a name and without a conversation never
          // match non-empty text.
          if ((item.getName() != null && item.getName().contains(text)) || (userName != null && userName.contains(text))) {
            matches.add(item);
          }
        }
      }
    }
    results.values = matches;
    results.count = matches.size();
    return results;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void publishResults(CharSequence constraint, FilterResults results)
  {
    this.adapter.conversations.clear();
    this.adapter.conversations.addAll((List<ChatItem>)results.values);
    // Set before notifying, so it is already true while the adapter redraws.
    this.adapter.skipRefresh = true;
    this.adapter.notifyDataSetChanged();
  }
}
