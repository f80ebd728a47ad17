/*
 * Does the same refresh as the other group tasks, but catches any Exception from refreshData or
 * refreshConversations and logs it with EMLog under the OutMainAcitity tag, so the error does not
 * propagate out of the UI-thread Runnable.
 */
package com.minoto.marketing.ui.home;

import com.easemob.util.EMLog;

class SafeRefreshTask implements Runnable {
    final GroupChangeListener listener;

    SafeRefreshTask(GroupChangeListener paramGroupChangeListener) {
        listener = paramGroupChangeListener;
    }

    @Override
    public void run() {
        try {
            listener.activity.refreshData();
            if (listener.activity.currentIndex == 0)
                listener.activity.conversationFragment.refreshConversations();
            return;
        } catch (Exception localException) {
            EMLog.e("OutMainAcitity", "refresh exception " + localException.getMessage());
        }
    }
}
