/*
 * Keeps three stores in step for contact events from the chat SDK: the invite message DAO, the
 * user DAO and the shared contact map from SDApplication. Agreements and new invitations become
 * InviteMessage records passed to activity.handleInviteMessage. Additions and deletions update the
 * map and the database, and deletions also post a RemovedContactsNotifier to the UI thread.
 * Refusals are only logged.
 */
package com.minoto.marketing.ui.home;

import android.util.Log;

import com.easemob.chat.EMContactListener;
import com.easemob.chatuidemo.domain.InviteMessage;
import com.easemob.chatuidemo.domain.User;
import com.minoto.marketing.SDApplication;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class InviteListener implements EMContactListener {
    final OutMainAcitity activity;

    InviteListener(OutMainAcitity activity) {
        this.activity = activity;
    }

    @Override
    public void onContactAgreed(String username) {
        // Any stored message from this user, group-related ones included, stops the agreed record
        // from being created. For example, an earlier group application from "u1" means no
        // BEAGREED entry is added for u1.
        Iterator iterator = activity.inviteMessageDao.getMessagesList().iterator();
        while (iterator.hasNext())
            if (((InviteMessage) iterator.next()).getFrom().equals(username))
                return;
        InviteMessage inviteMessage = new InviteMessage();
        inviteMessage.setFrom(username);
        inviteMessage.setTime(System.currentTimeMillis());
        Log.d("OutMainAcitity", username + "同意了你的好友请求");
        inviteMessage.setStatus(InviteMessage.InviteMesageStatus.BEAGREED);
        activity.handleInviteMessage(inviteMessage);
    }

    @Override
    public void onContactInvited(String username, String reason) {
        // Deletes earlier friend invitations from the same user, meaning entries with no group id,
        // so only the newest one survives. Group records from that user are kept.
        Iterator iterator = activity.inviteMessageDao.getMessagesList().iterator();
        while (iterator.hasNext()) {
            InviteMessage oldMessage = (InviteMessage) iterator.next();
            if ((oldMessage.getGroupId() == null) && (oldMessage.getFrom().equals(username)))
                activity.inviteMessageDao.deleteMessage(username);
        }
        InviteMessage inviteMessage = new InviteMessage();
        inviteMessage.setFrom(username);
        inviteMessage.setTime(System.currentTimeMillis());
        inviteMessage.setReason(reason);
        Log.d("OutMainAcitity", username + "请求加你为好友,reason: " + reason);
        inviteMessage.setStatus(InviteMessage.InviteMesageStatus.BEINVITEED);
        activity.handleInviteMessage(inviteMessage);
    }

    @Override
    public void onContactRefused(String username) {
        // The log tag here is the username itself.
        Log.d(username, username + "拒绝了你的好友请求");
    }

    @Override
    public void onContactAdded(List<String> usernameList) {
        Map<String, User> contacts = SDApplication.getInstance().getContacts();
        Map<String, User> addedContacts = new HashMap<String, User>();
        Iterator iterator = usernameList.iterator();
        while (iterator.hasNext()) {
            String str = (String) iterator.next();
            // A User is built for every name in the list, including names that are already known.
            User user = activity.buildUser(str);
            // Only names missing from the shared map are written to the database, which avoids a
            // second save of an existing contact.
            if (!contacts.containsKey(str)) {
                activity.userDao.saveContact(user);
            }
            addedContacts.put(str, user);
        }
        // The map update is done once at the end. Existing entries are replaced by the freshly
        // built User objects: for [a, b] with a already known, only b is saved, but both map
        // entries are replaced.
        contacts.putAll(addedContacts);
    }

    @Override
    public void onContactDeleted(List<String> usernameList) {
        Map<String, User> contacts = SDApplication.getInstance().getContacts();
        Iterator iterator = usernameList.iterator();
        while (iterator.hasNext()) {
            String str = (String) iterator.next();
            // Each removed name leaves the shared map, the contact table and the invite messages.
            contacts.remove(str);
            activity.userDao.deleteContact(str);
            activity.inviteMessageDao.deleteMessage(str);
        }
        // The same list goes to the UI task, which uses it to close a chat with any removed user.
        activity.runOnUiThread(new RemovedContactsNotifier(this, usernameList));
    }
}
