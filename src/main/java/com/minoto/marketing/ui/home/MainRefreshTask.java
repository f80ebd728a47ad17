/*
 * Refreshes the main activity's data, and reloads the conversations only when the first tab is
 * selected and the chat fragment exists.
 */
package com.minoto.marketing.ui.home;

class MainRefreshTask implements Runnable {

    final SDMainActivity activity;

    MainRefreshTask(SDMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshData();
        if (activity.currentTabIndex == 0 && activity.chatFragment != null) {
            activity.chatFragment.refreshConversations();
        }
    }
}
