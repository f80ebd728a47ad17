/*
 * Opens the screen that matches a tapped conversation-list row, chosen by the row's type. Type 0
 * rows hold a chat conversation and open a one-to-one chat, a group chat or a meeting. Types 1 to
 * 5 open fixed screens, and types 2 and 4 first reset their badge count. A row of any other type
 * does nothing.
 */
package com.minoto.marketing.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.domain.ChatItem;
import com.minoto.im.counter.BadgeCountNotifier;
import com.minoto.marketing.SDApplication;
import com.minoto.marketing.ui.msg.SDChatGroupList;
import com.minoto.marketing.ui.msg.SDPublicActivity;
import com.minoto.marketing.ui.msg.SDTeamNoticeListActivity;
import com.minoto.marketing.ui.msg.announcement.SDAnnouncementListActivity;
import com.minoto.marketing.ui.msg.email.MailActivity;

class ConversationItemClickListener implements AdapterView.OnItemClickListener {

    final ConversationListFragment fragment;
    /**
     * Shown instead of opening a chat when the tapped conversation is with the logged-in user.
     */
    final String toastText;

    ConversationItemClickListener(ConversationListFragment fragment, String toastText) {
        this.fragment = fragment;
        this.toastText = toastText;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // 进入聊天页面
        ChatItem item = (ChatItem) adapter.getItemAtPosition(position);
        Intent intent;
        if (item.getType() == 0) {
            String userName = ((EMConversation) item.getData()).getUserName();
            if (userName.equals(SDApplication.getCurrentUsername()))
                Toast.makeText(fragment.getActivity(), toastText, Toast.LENGTH_SHORT).show();
            else {
                // start chat acitivity
                if (((EMConversation) item.getData()).isGroup()) {
                    EMGroup group = com.easemob.chat.EMGroupManager.getInstance().getGroup(userName);
                    // An unknown group leaves intent null, and no screen is started below.
                    if (group == null) {
                        intent = null;
                    } else {
                        // A group whose description starts with "2" opens the meeting screen. Any
                        // other group, including one with no description, opens the group chat
                        // with chat type 2.
                        if (group.getDescription() != null && group.getDescription().startsWith("2")) {
                            intent = new Intent(fragment.getActivity(), MeetingActivity.class);
                            intent.putExtra("groupId", userName);
                        } else {
                            intent = new Intent(fragment.getActivity(), ChatActivity.class);
                            intent.putExtra("chatType", 2);
                            intent.putExtra("groupId", userName);
                        }
                    }
                } else {
                    // A one-to-one chat passes the other user's name as "userId", while the group
                    // screens receive it as "groupId".
                    intent = new Intent(fragment.getActivity(), ChatActivity.class);
                    intent.putExtra("userId", userName);

                }
                if (intent != null)
                    fragment.startActivity(intent);
            }

        } else if (item.getType() == 2) {
            // The count is zeroed in the fragment and pushed to the badge notifier under tag 5
            // before the screen opens, so tag 5 listeners see zero.
            fragment.noticeCount = 0;
            BadgeCountNotifier.getInstance().setCount(fragment.getActivity(), fragment.noticeCount, 5);
            // 进入申请与通知页面
            intent = new Intent(fragment.getActivity(), SDTeamNoticeListActivity.class);
            fragment.startActivity(intent);
        } else if (item.getType() == 3) {
            // 进入群聊页面
            intent = new Intent(fragment.getActivity(), SDChatGroupList.class);
            // The list receives the group type as the string "2", not as a number.
            intent.putExtra("groupType", "2");
            fragment.startActivity(intent);
        } else if (item.getType() == 4) {
            fragment.sysNoticeCount = 0;
            // This is the same reset as for type 2, but for the system notice count under tag 6.
            BadgeCountNotifier.getInstance().setCount(fragment.getActivity(), fragment.sysNoticeCount, 6);
            intent = new Intent(fragment.getActivity(), SDAnnouncementListActivity.class);
            fragment.startActivity(intent);

        } else if (item.getType() == 1) {
            intent = new Intent(fragment.getActivity(), MailActivity.class);
            fragment.startActivity(intent);
        } else if (item.getType() == 5) {
            intent = new Intent(fragment.getActivity(), SDPublicActivity.class);
            fragment.startActivity(intent);
        }
    }
}
