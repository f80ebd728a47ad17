/*
 * Sets pickerTarget to 1, then shows the plus menu at the bottom of containerLayout and hides the
 * keyboard. Later menu handling can tell this trigger from the one that sets 2.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.Gravity;
import android.view.View;

class SendOrderPopupOneListener implements View.OnClickListener {

    final SendOrderActivity activity;

    SendOrderPopupOneListener(SendOrderActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	activity.pickerTarget = 1;
	activity.plusMenu.showAtLocation(activity.containerLayout, Gravity.BOTTOM, 0,
		-activity.plusMenu.getHeight());
	activity.hideKeyboard();
    }
}
