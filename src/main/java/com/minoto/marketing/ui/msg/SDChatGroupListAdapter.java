/*
 * Binds each EMGroup row of the chat group list to its avatar and its group name.
 */
package com.minoto.marketing.ui.msg;

import android.content.Context;

import com.easemob.chat.EMGroup;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;

import java.util.List;

class SDChatGroupListAdapter extends LayoutListAdapter<EMGroup> {

	final SDChatGroupList list;

	SDChatGroupListAdapter(SDChatGroupList a, Context context, List<EMGroup> list, int mResourceId) {
		super(context, list, mResourceId);
		this.list = a;
	}

	@Override
	public void convert(CommonViewHolder holder, EMGroup t, final int position) {
		// The group is read again from list.adapter by position instead of using t, so
		// list.adapter must be this adapter for the row to match.
		list.loadAvatar(holder, ((EMGroup) list.adapter.getItem(position)).getGroupId(), true, position);
		holder.setText(R.id.name, ((EMGroup) list.adapter.getItem(position)).getGroupName());
	}

}
