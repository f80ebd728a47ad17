/*
 * Turns group events from the chat SDK into local effects. An accepted application becomes a saved
 * text message, an incoming application becomes an InviteMessage handed to the activity, and
 * removals, invitations and destroyed groups post refresh Runnables through runOnUiThread. The
 * refresh tasks all read activity.currentIndex and activity.conversationFragment, so they act on
 * whatever tab is showing when they run rather than when the event arrived. A declined application
 * has no effect.
 */
package com.minoto.marketing.ui.home;

import android.util.Log;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMNotifier;
import com.easemob.chat.TextMessageBody;
import com.lidroid.xutils.util.LogUtils;
import com.easemob.chatuidemo.domain.InviteMessage;
import com.minoto.marketing.R;

import java.util.Iterator;
import java.util.UUID;

class GroupChangeListener implements com.easemob.chat.GroupChangeListener {
    final OutMainAcitity activity;

    GroupChangeListener(OutMainAcitity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserRemoved(String groupId, String groupName) {
        LogUtils.e("用户被T了");
        // SafeRefreshTask catches and logs any exception from the refresh, so this path cannot
        // crash the UI thread.
        activity.runOnUiThread(new SafeRefreshTask(this));
    }

    @Override
    public void onApplicationAccept(String groupId, String groupName, String accepter) {
        EMMessage message;
        String str = activity.getResources().getString(R.string.Agreed_to_your_group_chat_application);
        // Builds the notice as a received group message from the accepter, so it shows in that
        // group's conversation as if the accepter had sent it.
        message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setChatType(EMMessage.ChatType.GroupChat);
        message.setFrom(accepter);
        message.setTo(groupId);
        // Gives the locally built message a random unique id, because it never came from the
        // server.
        message.setMsgId(UUID.randomUUID().toString());
        // The body is the accepter's name followed by the localized text; for example, accepter
        // "u1" gives "u1" plus that string.
        message.addBody(new TextMessageBody(accepter + str));
        EMChatManager.getInstance().saveMessage(message);
        // The message is stored before the notifier fires, so the refreshed conversation list can
        // already contain it.
        EMNotifier.getInstance(activity.getApplicationContext()).notifyOnNewMsg();
        activity.runOnUiThread(new GroupAcceptRefreshTask(this));
    }

    @Override
    public void onInvitationReceived(String groupId, String groupName, String inviter, String reason) {
        boolean bool = false;
        // Scans every group the SDK knows about for a matching id and stops at the first match.
        Iterator groupIterator = EMGroupManager.getInstance().getAllGroups().iterator();
        while (groupIterator.hasNext()) {
            if (((EMGroup) groupIterator.next()).getGroupId().equals(groupId)) {
                bool = true;
                break;
            }
        }
        // Invitations to groups not found in that list are dropped with no notification and no
        // refresh.
        if (bool) {
            EMGroupManager.getInstance().getGroup(groupId);
            EMNotifier.getInstance(activity.getApplicationContext()).notifyOnNewMsg();
            activity.runOnUiThread(new GroupRefreshTask(this));
        }
    }

    @Override
    public void onGroupDestroy(String groupId, String groupName) {
        activity.runOnUiThread(new ContactRefreshTask(this));
    }

    @Override
    public void onApplicationReceived(String groupId, String groupName, String applicant, String reason) {
        // Records the application with the current time and the BEAPPLYED status.
        InviteMessage inviteMessage = new InviteMessage();
        inviteMessage.setFrom(applicant);
        inviteMessage.setTime(System.currentTimeMillis());
        inviteMessage.setGroupId(groupId);
        inviteMessage.setGroupName(groupName);
        inviteMessage.setReason(reason);
        Log.d("OutMainAcitity", applicant + " 申请加入群聊：" + groupName);
        inviteMessage.setStatus(InviteMessage.InviteMesageStatus.BEAPPLYED);
        // Unlike the other callbacks, this one hands the record to the activity directly on the
        // calling thread.
        activity.handleInviteMessage(inviteMessage);
    }

    @Override
    public void onApplicationDeclined(String groupId, String groupName, String decliner, String reason) {
    }
}
