/*
 * Runs on the UI thread after a group is destroyed. It reloads the activity's data, and it
 * refreshes the conversation list only while currentIndex is 0.
 */
package com.minoto.marketing.ui.home;

class ContactRefreshTask implements Runnable {
    final GroupChangeListener listener;

    ContactRefreshTask(GroupChangeListener paramGroupChangeListener) {
        listener = paramGroupChangeListener;
    }

    @Override
    public void run() {
        listener.activity.refreshData();
        if (listener.activity.currentIndex == 0)
            listener.activity.conversationFragment.refreshConversations();
    }
}
