package com.minoto.marketing.ui.home;

import android.support.v4.e.n;

import com.easemob.chatuidemo.domain.a_2;

import java.util.Comparator;

/**
 * Orders (time, item) pairs newest first by the Long key.
 */
class ConversationComparator implements Comparator {

    final ConversationListFragment fragment;

    ConversationComparator(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    public int compareConversations(n<Long, a_2> item1, n<Long, a_2> item2) {
        // Any left item whose type is not 0 sorts before the other, regardless of time.
        if (item1.b.b() != 0)
            return -1;
        // Compares Long objects by identity, so equal times outside the small cached range return
        // nonzero.
        if (item1.a == item2.a) {
            return 0;
        } else if (item2.a > item1.a) {
            return 1;
        } else {
            return -1;
        }
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareConversations((n<Long, a_2>) lhs, (n<Long, a_2>) rhs);
    }


}
