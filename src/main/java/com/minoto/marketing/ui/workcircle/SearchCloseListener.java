/*
 * Closes SuperSearchActivity when the close view is tapped.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;

class SearchCloseListener implements View.OnClickListener {
	final SuperSearchActivity activity;
	
	SearchCloseListener(SuperSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
