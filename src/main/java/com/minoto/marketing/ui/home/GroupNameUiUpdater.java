/*
 * Runs on the UI thread after a group fetch and refreshes the main activity's unread display.
 */
package com.minoto.marketing.ui.home;

class GroupNameUiUpdater implements Runnable {
    final GroupNameFetchTask task;

    GroupNameUiUpdater(GroupNameFetchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.receiver.activity.refreshUnreadUi();
    }
}
