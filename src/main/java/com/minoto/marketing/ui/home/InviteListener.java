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

/**
 * Turns contact events into stored invite messages and keeps the in-memory and saved contact lists
 * in step.
 */
class InviteListener implements EMContactListener {
    final OutMainAcitity activity;

    InviteListener(OutMainAcitity paramOutMainAcitity) {
        activity = paramOutMainAcitity;
    }

    @Override
    public void onContactAgreed(String paramString) {
        // An agreement from a user who already has any stored invite message is ignored, so no
        // duplicate entry is added.
        Iterator localIterator = activity.inviteMessageDao.getMessagesList().iterator();
        while (localIterator.hasNext())
            if (((InviteMessage) localIterator.next()).getFrom().equals(paramString))
                return;
        InviteMessage localInviteMessage = new InviteMessage();
        localInviteMessage.setFrom(paramString);
        localInviteMessage.setTime(System.currentTimeMillis());
        Log.d("OutMainAcitity", paramString + "同意了你的好友请求");
        localInviteMessage.setStatus(InviteMessage.InviteMesageStatus.BEAGREED);
        activity.handleInviteMessage(localInviteMessage);
    }

    @Override
    public void onContactInvited(String paramString1, String paramString2) {
        // Earlier invites from the same user whose group field is null are deleted first, so only
        // the newest request remains.
        Iterator localIterator = activity.inviteMessageDao.getMessagesList().iterator();
        while (localIterator.hasNext()) {
            InviteMessage localInviteMessage2 = (InviteMessage) localIterator.next();
            // The loop keeps running after a match, so deleteMessage can be called once for every
            // matching message.
            if ((localInviteMessage2.getGroupId() == null) && (localInviteMessage2.getFrom().equals(paramString1)))
                activity.inviteMessageDao.deleteMessage(paramString1);
        }
        InviteMessage localInviteMessage1 = new InviteMessage();
        localInviteMessage1.setFrom(paramString1);
        localInviteMessage1.setTime(System.currentTimeMillis());
        localInviteMessage1.setReason(paramString2);
        Log.d("OutMainAcitity", paramString1 + "请求加你为好友,reason: " + paramString2);
        localInviteMessage1.setStatus(InviteMessage.InviteMesageStatus.BEINVITEED);
        activity.handleInviteMessage(localInviteMessage1);
    }

    @Override
    public void onContactRefused(String paramString) {
        // The refusing user's name is used as the log tag, and nothing else happens.
        Log.d(paramString, paramString + "拒绝了你的好友请求");
    }

    @Override
    public void onContactAdded(List<String> fusernameList) {
        // Only users not already in the contact map are saved to the database, but every user's
        // entry in memory is replaced with a new object.
        Map<String, User> localMap1 = SDApplication.getInstance().getContacts();
        Map<String, User> localHashMap = new HashMap<String, User>();
        Iterator localIterator = fusernameList.iterator();
        while (localIterator.hasNext()) {
            String str = (String) localIterator.next();
            User localUser = activity.buildUser(str);
            if (!localMap1.containsKey(str)) {
                activity.userDao.saveContact(localUser);
            }
            localHashMap.put(str, localUser);
        }
        localMap1.putAll(localHashMap);
    }

    @Override
    public void onContactDeleted(List<String> usernameList) {
        // Each removed user is dropped from memory, from the contact table and from the invite
        // messages before the UI is updated.
        Map<String, User> localMap1 = SDApplication.getInstance().getContacts();
        Iterator localIterator = usernameList.iterator();
        while (localIterator.hasNext()) {
            String str = (String) localIterator.next();
            localMap1.remove(str);
            activity.userDao.deleteContact(str);
            activity.inviteMessageDao.deleteMessage(str);
        }
        activity.runOnUiThread(new RemovedContactsNotifier(this, usernameList));
    }
}
