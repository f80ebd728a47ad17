/*
 * Sends the activity's current selection of work circles back to the caller as the "selected_data"
 * extra with RESULT_OK, then closes the activity.
 */
package com.minoto.marketing.ui.workcircle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.minoto.marketing.util.SDLogUtil;

import java.io.Serializable;

class SelectedSubmitListener implements View.OnClickListener{
	final WorkcircleListActivity activity;
	
	SelectedSubmitListener(WorkcircleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		// The cast needs the list object at runtime to implement Serializable; otherwise it throws
		// ClassCastException.
		intent.putExtra("selected_data", (Serializable)activity.initialCircleList);
		SDLogUtil.info("selectedData===="+ activity.initialCircleList.size());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
