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

/**
 * Handles group events reported by the chat library through its short-named callbacks.
 */
class GroupChangeListener implements com.easemob.chat.GroupChangeListener {
    final OutMainAcitity activity;

    GroupChangeListener(OutMainAcitity paramOutMainAcitity) {
        activity = paramOutMainAcitity;
    }

    @Override
    public void onUserRemoved(String paramString1, String paramString2) {
        // The log text says the user was removed from the group; the list is then refreshed
        // through the task that catches exceptions.
        LogUtils.e("用户被T了");
        activity.runOnUiThread(new SafeRefreshTask(this));
    }

    @Override
    public void onApplicationAccept(String paramString1, String paramString2, String paramString3) {
        // Builds a local group text message showing that the request to join was accepted, with a
        // random id so it is unique.
        EMMessage localEMMessage;
        String str = activity.getResources().getString(R.string.Agreed_to_your_group_chat_application);
        localEMMessage = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        localEMMessage.setChatType(EMMessage.ChatType.GroupChat);
        localEMMessage.setFrom(paramString3);
        localEMMessage.setTo(paramString1);
        localEMMessage.setMsgId(UUID.randomUUID().toString());
        localEMMessage.addBody(new TextMessageBody(paramString3 + str));
        EMChatManager.getInstance().saveMessage(localEMMessage);
        EMNotifier.getInstance(activity.getApplicationContext()).notifyOnNewMsg();
        activity.runOnUiThread(new GroupAcceptRefreshTask(this));
    }

    @Override
    public void onInvitationReceived(String paramString1, String paramString2, String paramString3, String paramString4) {
        // The local group is removed only when its id is among the groups the client knows, so
        // unknown ids cause no change.
        boolean bool = false;
        Iterator localIterator1 = EMGroupManager.getInstance().getAllGroups().iterator();
        while (localIterator1.hasNext()) {
            if (((EMGroup) localIterator1.next()).getGroupId().equals(paramString1)) {
                bool = true;
                break;
            }
        }
        if (bool) {
            EMGroupManager.getInstance().getGroup(paramString1);
            EMNotifier.getInstance(activity.getApplicationContext()).notifyOnNewMsg();
            activity.runOnUiThread(new GroupRefreshTask(this));
        }
    }

    @Override
    public void onGroupDestroy(String paramString1, String paramString2) {
        activity.runOnUiThread(new ContactRefreshTask(this));
    }

    @Override
    public void onApplicationReceived(String paramString1, String paramString2, String paramString3, String paramString4) {
        // Stores an application to join a group as an invite message, with applicant, group id,
        // group name and reason.
        InviteMessage localInviteMessage = new InviteMessage();
        localInviteMessage.setFrom(paramString3);
        localInviteMessage.setTime(System.currentTimeMillis());
        localInviteMessage.setGroupId(paramString1);
        localInviteMessage.setGroupName(paramString2);
        localInviteMessage.setReason(paramString4);
        Log.d("OutMainAcitity", paramString3 + " 申请加入群聊：" + paramString2);
        localInviteMessage.setStatus(InviteMessage.InviteMesageStatus.BEAPPLYED);
        activity.handleInviteMessage(localInviteMessage);
    }

    @Override
    public void onApplicationDeclined(String paramString1, String paramString2, String paramString3, String paramString4) {
    }
}
