/*
 * Writes badge counts into fixed rows of the conversation list, then redraws the adapter. Tag 6
 * updates the first row and tag 5 the third; these are the tags ConversationItemClickListener
 * resets to zero.
 */
package com.minoto.marketing.ui.home;

import com.minoto.im.counter.CountListener;
import com.minoto.im.entity.BadgeCount;

class UnreadCountListener implements CountListener {

    final ConversationListFragment fragment;

    UnreadCountListener(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCountChanged(BadgeCount range) {
        if (range != null && 6 == range.getTag()) {
            int count1 = range.getCount();
            fragment.conversations.get(0).setData(count1);
            fragment.conversationAdapter.notifyDataSetChanged();
        }

        if (range != null && 5 == range.getTag()) {
            int count1 = range.getCount();
            fragment.conversations.get(2).setData(count1);
            fragment.conversationAdapter.notifyDataSetChanged();
        }
    }
}
