/*
 * Back button on the contact search screen. A click does the same as pressing the system back key.
 */
package com.minoto.marketing.ui.home;

import android.view.View;

/**
 * 搜索返回按钮的监听器
 */
class SearchBackClickListener implements View.OnClickListener {
	final SearchContactActivity activity;

	
	SearchBackClickListener(SearchContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
