package com.minoto.marketing.ui.workcircle;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 搜索框输入变化时按输入内容过滤搜索历史
 */
class SearchTextWatcher implements TextWatcher {
	final SearchActivity activity;

	SearchTextWatcher(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Runs on each keystroke with the full current text, not only the changed part.
		activity.filterHistory(s);
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
