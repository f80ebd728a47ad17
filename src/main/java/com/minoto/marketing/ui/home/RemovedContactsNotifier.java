/*
 * Runs on the UI thread after contacts are deleted. If a chat screen is open with one of the
 * removed users, it shows a long toast with that username plus a localized suffix and finishes the
 * chat. It then reloads the activity's data and the conversation list.
 */
package com.minoto.marketing.ui.home;

import android.widget.Toast;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.minoto.marketing.R;

import java.util.List;

class RemovedContactsNotifier implements Runnable {
    final InviteListener listener;
    final List removedUsernames;

    RemovedContactsNotifier(InviteListener paramInviteListener, List paramList) {
        listener = paramInviteListener;
        removedUsernames = paramList;
    }

    @Override
    public void run() {
        String str = listener.activity.getResources().getString(R.string.have_you_removed);
        // The static chat instance is checked for null before its username is compared against the
        // removed list.
        if ((ChatActivity.activityInstance != null) && (removedUsernames.contains(ChatActivity.activityInstance.getToChatUsername()))) {
            Toast.makeText(listener.activity, ChatActivity.activityInstance.getToChatUsername() + str, Toast.LENGTH_LONG).show();
            ChatActivity.activityInstance.finish();
        }
        listener.activity.refreshData();
        // The conversation refresh here does not depend on currentIndex, unlike the other refresh
        // tasks.
        listener.activity.conversationFragment.refreshConversations();
    }
}
