package com.minoto.marketing.ui.workcircle;

import android.view.View;

import com.minoto.marketing.util.TopMenuHelper;

/**
 * 标题栏添加按钮：在点击处弹出公共顶部菜单
 */
class AddClickListener implements View.OnClickListener {
	final AttendanceActivity activity;

	AddClickListener(AttendanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The menu is anchored to the tapped view v.
		TopMenuHelper.getInstance(activity).showTopMenu(v);
	}
}
