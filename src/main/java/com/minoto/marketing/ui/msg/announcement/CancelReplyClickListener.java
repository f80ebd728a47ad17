/*
 * Handles a tap on the reply panel's cancel control by clearing the input, toggling the soft
 * keyboard and hiding the panel view.
 */
package com.minoto.marketing.ui.msg.announcement;

import android.view.View;

class CancelReplyClickListener implements View.OnClickListener {
	final SDAnnouncementReplyActivity activity;
	
	CancelReplyClickListener (SDAnnouncementReplyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
	    this.activity.resetInput();
	    this.activity.toggleKeyboard();
	    this.activity.panelView.setVisibility(View.GONE);
	}
}
