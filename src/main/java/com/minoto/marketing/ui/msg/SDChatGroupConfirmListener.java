/*
 * Handles the dialog's confirm button: it reads the text field when clicked, not at construction,
 * and passes it with the captured members and isGroup flag to list.createGroup.
 */
package com.minoto.marketing.ui.msg;

import android.content.DialogInterface;
import android.widget.EditText;

import java.util.List;

class SDChatGroupConfirmListener implements DialogInterface.OnClickListener {

	final SDChatGroupList list;
	final List selectedMembers;
	final boolean isGroup;
	final EditText input;

	SDChatGroupConfirmListener(SDChatGroupList a, List members,boolean is,EditText et) {
		this.list = a;
		selectedMembers = members;
		isGroup = is;
		input = et;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		list.createGroup(selectedMembers,isGroup, input.getText().toString());

	}

}
