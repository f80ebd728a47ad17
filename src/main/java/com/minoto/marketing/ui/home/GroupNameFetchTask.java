/*
 * Runs on a worker thread. It fetches a group's details from the chat server, stores them in the
 * local group cache, then posts a refresh of the unread display to the main activity's UI thread.
 */
package com.minoto.marketing.ui.home;

import com.easemob.chat.EMGroup;
import com.easemob.exceptions.EaseMobException;

/** 获取群信息任务 : */
class GroupNameFetchTask implements Runnable {

    final GroupNameReceiver receiver;
    final String groupId;

    GroupNameFetchTask(GroupNameReceiver receiver, String groupId) {
        this.receiver = receiver;
        this.groupId = groupId;
    }

    @Override
    public void run() {
        try {
            EMGroup group = com.easemob.chat.EMGroupManager.getInstance().getGroupFromServer(groupId);
            com.easemob.chat.EMGroupManager.getInstance().createOrUpdateLocalGroup(group);
        } catch (EaseMobException e) {
            e.printStackTrace();
        }
        // The refresh is posted even when the fetch fails.
        receiver.activity.runOnUiThread(new GroupNameUiUpdater(this));
    }
}
