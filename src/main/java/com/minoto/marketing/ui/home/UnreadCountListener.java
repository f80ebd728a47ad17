package com.minoto.marketing.ui.home;

import com.minoto.im.counter.CountListener;
import com.minoto.im.entity.Range;

/**
 * Puts pushed unread counts on fixed list rows, counter 6 on row 0 and counter 5 on row 2.
 */
class UnreadCountListener implements CountListener {

    final ConversationListFragment fragment;

    UnreadCountListener(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCountChanged(Range range) {
        // For these counters, the range start is the counter key and the range end is the count.
        if (range != null && 6 == range.getStart()) {
            int count1 = range.getEnd();
            // Assumes row 0 exists in conversations; an empty list throws here.
            fragment.conversations.get(0).setData(count1);
            fragment.conversationAdapter.notifyDataSetChanged();
        }

        if (range != null && 5 == range.getStart()) {
            int count1 = range.getEnd();
            fragment.conversations.get(2).setData(count1);
            fragment.conversationAdapter.notifyDataSetChanged();
        }
    }
}
