/*
 * Clicking the bound view empties the contact search box by clearing the editable text in place.
 */
package com.minoto.marketing.ui.home;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
	final SearchContactActivity activity;

	
	ClearSearchClickListener(SearchContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
			activity.queryEditText.getText().clear();
		}
}
