/*
 * Click handler that closes the activity's emoji panel and function panel if open, checking each
 * separately so one click can hide both.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;

class SendMsgInputToggleAltListener implements View.OnClickListener {

    final SendMsgBaseActivity activity;

    SendMsgInputToggleAltListener(SendMsgBaseActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	if (activity.isEmojiShown()) {
	    activity.hideEmojiPanel();
	}

	if (activity.isFunctionShown()) {
	    activity.hideFunctionPanel();
	}
    }
}
