/*
 * Runs on the UI thread to reload the activity's data. It also refreshes the conversation list
 * when currentIndex is 0 and the conversation fragment has been created.
 */
package com.minoto.marketing.ui.home;

class OutMainRefreshTask implements Runnable {
    final OutMainAcitity activity;

    OutMainRefreshTask(OutMainAcitity paramOutMainAcitity) {
        this.activity = paramOutMainAcitity;
    }

    @Override
    public void run() {
        activity.refreshData();
        if ((activity.currentIndex == 0) && (activity.conversationFragment != null)) {
            activity.conversationFragment.refreshConversations();
        }
    }
}
