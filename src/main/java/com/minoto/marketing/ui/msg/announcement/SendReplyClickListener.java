/*
 * Handles a tap on the reply panel's send control by calling the activity's hidePanel and
 * hideKeyboard, then setting the panel view to GONE.
 */
package com.minoto.marketing.ui.msg.announcement;

import android.view.View;

class SendReplyClickListener implements View.OnClickListener {
	final SDAnnouncementReplyActivity activity;
	
	SendReplyClickListener (SDAnnouncementReplyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
	    this.activity.hidePanel();
	    this.activity.hideKeyboard();
	    this.activity.panelView.setVisibility(View.GONE);
	}
}
