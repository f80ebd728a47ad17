/*
 * Adds onNext to the pager listener; scroll callbacks are no-ops, so subclasses supply onNext and
 * onPageSelected.
 */
package com.minoto.marketing.view;

import android.support.v4.view.ViewPager;

public abstract class PageSwitchListener implements ViewPager.OnPageChangeListener {
	
	// 向左滑动超过阈值时回调
	public abstract void onNext();

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

}
