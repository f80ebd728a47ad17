package com.minoto.marketing.view;

import android.support.v4.view.eb;

public abstract class PageSwitchListener implements eb {
	
	// 向左滑动超过阈值时回调
	public abstract void onNext();

	@Override
	public void a(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void b(int arg0) {
		
	}

}
