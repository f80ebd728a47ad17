/*
 * Shows a bundled failure page in the search web view when it receives message code 1. Other codes
 * are ignored.
 */
package com.minoto.marketing.ui.workcircle;

import android.os.Handler;
import android.os.Message;

class SearchHandler extends Handler {
	final SuperSearchActivity activity;

	SearchHandler(SuperSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.webView.loadUrl("file:///android_asset/search_fail.html");
		}
	}
}
