/*
 * Runs on the UI thread after contacts are deleted. It closes an open chat whose partner was
 * removed and shows a toast naming them, then refreshes the main activity's data and conversation
 * list.
 */
package com.minoto.marketing.ui.home;

import android.widget.Toast;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.minoto.marketing.R;

import java.util.List;

class RemovedFromChatTask implements Runnable {

    final InviteStatusListener listener;
    final List removedIds;

    RemovedFromChatTask(InviteStatusListener listener, List ids) {
        this.listener = listener;
        removedIds = ids;
    }

    @Override
    public void run() {
        String removedText = listener.activity.getResources().getString(R.string.have_you_removed);
        // Only the one open chat is checked, through the chat screen's static instance; with no
        // chat open, only the refresh runs.
        if (ChatActivity.activityInstance != null && removedIds.contains(ChatActivity.activityInstance.getToChatUsername())) {
            Toast.makeText(listener.activity, ChatActivity.activityInstance.getToChatUsername() + removedText, Toast.LENGTH_LONG).show();
            ChatActivity.activityInstance.finish();
        }
        listener.activity.refreshData();
        listener.activity.chatFragment.refreshConversations();
    }
}
