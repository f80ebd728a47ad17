/*
 * Clears the search field of SDSelectContactActivity when clicked, emptying its current Editable
 * in place instead of setting new text.
 */
package com.minoto.marketing.ui.msg;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
	final SDSelectContactActivity activity;
	ClearSearchClickListener(SDSelectContactActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.searchEdit.getText().clear();
	}

}
