/*
 * Click handler that checks the emoji panel and the function panel one after the other and hides
 * each one that is shown.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;

class SendMsgInputToggleSecondListener implements View.OnClickListener {

    final SendMsgBaseActivity activity;

    SendMsgInputToggleSecondListener(SendMsgBaseActivity activity) {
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
