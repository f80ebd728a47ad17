package com.minoto.marketing.ui.workcircle;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 城市搜索框：按输入内容过滤城市列表，有内容时显示清除按钮
 */
class CityTextWatcher implements TextWatcher {
	final SelectedCityActivity activity;

	CityTextWatcher(SelectedCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Filtering runs on every change, including when the text becomes empty.
		activity.cityFilter.filter(s);
		if (s.length() > 0) {
			activity.clearButton.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the button's space, so the box does not shift.
			activity.clearButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
