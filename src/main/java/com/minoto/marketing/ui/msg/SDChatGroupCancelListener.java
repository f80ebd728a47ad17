/*
 * Handles the dialog's cancel button with an empty onClick, so nothing beyond the dialog's own
 * button handling happens.
 */
package com.minoto.marketing.ui.msg;

import android.content.DialogInterface;

class SDChatGroupCancelListener implements DialogInterface.OnClickListener {

	final SDChatGroupList list;

	SDChatGroupCancelListener(SDChatGroupList a) {
		this.list = a;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

}
