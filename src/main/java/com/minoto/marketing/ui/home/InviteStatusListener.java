/*
 * Keeps local contacts and friend-request messages in step with chat contact events. Accept and
 * invite events become invite messages handed to the main activity. Additions and deletions update
 * the app's in-memory contact map and the contact store, and a deletion then refreshes the UI on
 * the main thread. A refusal is only logged.
 */
package com.minoto.marketing.ui.home;

import android.util.Log;

import com.easemob.chatuidemo.domain.InviteMessage;
import com.easemob.chatuidemo.domain.InviteMessage.InviteMesageStatus;
import com.easemob.chatuidemo.domain.User;
import com.minoto.marketing.SDApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class InviteStatusListener implements com.easemob.chat.EMContactListener {

    final SDMainActivity activity;

    InviteStatusListener(SDMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContactAgreed(String name) {
        // An accept from a name that already has any stored invite message is dropped, so repeated
        // events add no duplicate.
        for (InviteMessage message : activity.inviteStore.getMessagesList()) {
            if (message.getFrom().equals(name)) return;
        }
        final InviteMessage msg = new InviteMessage();
        msg.setFrom(name);
        msg.setTime(System.currentTimeMillis());
        Log.d("SDMainActivity", name + "同意了你的好友请求");
        msg.setStatus(InviteMesageStatus.BEAGREED);
        activity.handleInviteMessage(msg);
    }

    @Override
    public void onContactInvited(String name, String s) {
        // Earlier one-to-one requests from the same name are removed first, while group invites
        // are kept, so only the newest request remains.
        for (InviteMessage message : activity.inviteStore.getMessagesList()) {
            if (message.getGroupId() == null && message.getFrom().equals(name)) {
                activity.inviteStore.deleteMessage(name);
            }
        }
        final InviteMessage msg = new InviteMessage();
        msg.setFrom(name);
        msg.setTime(System.currentTimeMillis());
        msg.setReason(s);
        Log.d("SDMainActivity", name + "请求加你为好友,reason: " + s);
        // 设置相应status
        msg.setStatus(InviteMesageStatus.BEINVITEED);
        activity.handleInviteMessage(msg);
    }

    @Override
    public void onContactAdded(List<String> arg0) {
        Map<String, User> userlist = SDApplication.getInstance().getContacts();
        Map<String, User> toAddUsers = new HashMap<String, User>();
        for (String name : arg0) {
            User user = activity.createContactUser(name);
            // Only names not yet in the map are written to the store, but each name's freshly
            // built user replaces its map entry.
            if (!userlist.containsKey(name)) {
                activity.contactStore.saveContact(user);
            }
            toAddUsers.put(name, user);
        }
        userlist.putAll(toAddUsers);
    }

    @Override
    public void onContactRefused(String name) {
        Log.d(name, name + "拒绝了你的好友请求");
    }

    @Override
    public void onContactDeleted(List<String> ids) {
        Map<String, User> mappings = SDApplication.getInstance().getContacts();
        for (String id : ids) {
            mappings.remove(id);
            activity.contactStore.deleteContact(id);
            activity.inviteStore.deleteMessage(id);
        }


        // The UI work is posted only after the map and both stores are updated, so the refresh
        // already sees the removals.
        activity.runOnUiThread(new RemovedFromChatTask(this, ids));
    }
}
