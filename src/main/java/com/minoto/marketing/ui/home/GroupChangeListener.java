package com.minoto.marketing.ui.home;

import android.util.Log;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.au;
import com.easemob.chat.br;
import com.easemob.chat.dj;
import com.easemob.chat.g;
import com.easemob.chatuidemo.domain.InviteMessage;
import com.minoto.marketing.R;

import java.util.Iterator;
import java.util.UUID;

/**
 * Handles group events reported by the chat library through its short-named callbacks.
 */
class GroupChangeListener implements dj {
    final OutMainAcitity activity;

    GroupChangeListener(OutMainAcitity paramOutMainAcitity) {
        activity = paramOutMainAcitity;
    }

    @Override
    public void a(String paramString1, String paramString2) {
        // The log text says the user was removed from the group; the list is then refreshed
        // through the task that catches exceptions.
        com.lidroid.xutils.util.c.b("用户被T了");
        activity.runOnUiThread(new SafeRefreshTask(this));
    }

    @Override
    public void a(String paramString1, String paramString2, String paramString3) {
        // Builds a local group text message showing that the request to join was accepted, with a
        // random id so it is unique.
        EMMessage localEMMessage;
        String str = activity.getResources().getString(R.string.Agreed_to_your_group_chat_application);
        localEMMessage = EMMessage.b(EMMessage.Type.TXT);
        localEMMessage.a(EMMessage.ChatType.GroupChat);
        localEMMessage.a(paramString3);
        localEMMessage.b(paramString1);
        localEMMessage.c(UUID.randomUUID().toString());
        localEMMessage.a(new TextMessageBody(paramString3 + str));
        g.b().i(localEMMessage);
        br.a(activity.getApplicationContext()).b();
        activity.runOnUiThread(new GroupAcceptRefreshTask(this));
    }

    @Override
    public void a(String paramString1, String paramString2, String paramString3, String paramString4) {
        // The local group is removed only when its id is among the groups the client knows, so
        // unknown ids cause no change.
        boolean bool = false;
        Iterator localIterator1 = au.a().b().iterator();
        while (localIterator1.hasNext()) {
            if (((EMGroup) localIterator1.next()).n().equals(paramString1)) {
                bool = true;
                break;
            }
        }
        if (bool) {
            au.a().a(paramString1);
            br.a(activity.getApplicationContext()).b();
            activity.runOnUiThread(new GroupRefreshTask(this));
        }
    }

    @Override
    public void b(String paramString1, String paramString2) {
        activity.runOnUiThread(new ContactRefreshTask(this));
    }

    @Override
    public void b(String paramString1, String paramString2, String paramString3, String paramString4) {
        // Stores an application to join a group as an invite message, with applicant, group id,
        // group name and reason.
        InviteMessage localInviteMessage = new InviteMessage();
        localInviteMessage.a(paramString3);
        localInviteMessage.a(System.currentTimeMillis());
        localInviteMessage.c(paramString1);
        localInviteMessage.d(paramString2);
        localInviteMessage.b(paramString4);
        Log.d("OutMainAcitity", paramString3 + " 申请加入群聊：" + paramString2);
        localInviteMessage.a(InviteMessage.InviteMesageStatus.BEAPPLYED);
        activity.notifyNewInviteMessage(localInviteMessage);
    }

    @Override
    public void c(String paramString1, String paramString2, String paramString3, String paramString4) {
    }
}
