/*
 * Orders conversation rows held as pairs of a time value and a chat item, with the larger time
 * first.
 */
package com.minoto.marketing.ui.home;

import android.support.v4.util.Pair;

import com.easemob.chatuidemo.domain.ChatItem;

import java.util.Comparator;

class ConversationComparator implements Comparator {

    final ConversationListFragment fragment;

    ConversationComparator(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    public int compareConversations(Pair<Long, ChatItem> item1, Pair<Long, ChatItem> item2) {
        // If the first item's type is not 0, it sorts ahead of the second whatever the times are.
        if (item1.second.getType() != 0)
            return -1;
        if (item1.first.equals(item2.first)) {
            return 0;
        } else if (item2.first > item1.first) {
            return 1;
        } else {
            return -1;
        }
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareConversations((Pair<Long, ChatItem>) lhs, (Pair<Long, ChatItem>) rhs);
    }


}
