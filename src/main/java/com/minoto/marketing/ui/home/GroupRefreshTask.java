package com.minoto.marketing.ui.home;

/**
 * Refreshes the data and, on tab 0, the chat list after a group is removed.
 */
class GroupRefreshTask implements Runnable {
    final GroupChangeListener listener;

    GroupRefreshTask(GroupChangeListener paramGroupChangeListener) {
        listener = paramGroupChangeListener;
    }

    @Override
    public void run() {
        listener.activity.refreshData();
        if (listener.activity.currentIndex == 0)
            listener.activity.conversationFragment.refreshConversations();
    }
}
