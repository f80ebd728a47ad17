/*
 * Opens the conversation for a tapped group. MeetingActivity is used when the list's groupType is
 * "2", and ChatActivity otherwise; both get chatType 2.
 */
package com.minoto.marketing.ui.msg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMGroup;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.minoto.marketing.ui.home.MeetingActivity;

class SDChatGroupItemClickListener implements AdapterView.OnItemClickListener {

	final SDChatGroupList list;

	SDChatGroupItemClickListener(SDChatGroupList a) {
		this.list = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		if (list.groupType.equals("2")) {
			final Intent intent = new Intent(list, MeetingActivity.class);
			intent.putExtra("chatType", 2);
			// The groupId extra is the group's getUsername value, read through list.adapter at the
			// raw position.
			intent.putExtra("groupId", ((EMGroup) list.adapter.getItem(position)).getUsername());
			intent.putExtra("groupType", "2");
			list.startActivity(intent);
		} else {
			final Intent intent = new Intent(list, ChatActivity.class);
			intent.putExtra("chatType", 2);
			intent.putExtra("groupId", ((EMGroup) list.adapter.getItem(position)).getUsername());
			if (list.groupType.equals("2")) {
				intent.putExtra("groupType", "2");
			}
			list.startActivity(intent);
		}

	}
}
