package com.minoto.marketing.ui.home;

import com.easemob.util.EMLog;

/**
 * Same refresh as the other group tasks, but any exception is logged instead of thrown.
 */
class SafeRefreshTask implements Runnable {
    final GroupChangeListener listener;

    SafeRefreshTask(GroupChangeListener paramGroupChangeListener) {
        listener = paramGroupChangeListener;
    }

    @Override
    public void run() {
        try {
            listener.activity.refreshData();
            if (listener.activity.currentTabIndex == 0)
                listener.activity.chatFragment.refresh();
            return;
        } catch (Exception localException) {
            EMLog.b("OutMainAcitity", "refresh exception " + localException.getMessage());
        }
    }
}
