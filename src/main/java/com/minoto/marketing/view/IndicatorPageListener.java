/*
 * Drives the dot indicator of an SDWelcomeViewPager and forwards each page event to the pager's
 * optional PageSwitchListener. The selected dot is shown by disabling it.
 */
package com.minoto.marketing.view;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

class IndicatorPageListener implements ViewPager.OnPageChangeListener {

	final LinearLayout indicator;
	
	final SDWelcomeViewPager pager;

	IndicatorPageListener(SDWelcomeViewPager pager, LinearLayout indicator) {
		this.pager = pager;
		this.indicator = indicator;
	}

	@Override
	public void onPageSelected(int position) {
		// 切换滚动指示器
		indicator.getChildAt(position).setEnabled(false);
		// Re-enables the previous dot, so currentPage must be updated only after this line, or the
		// old dot stays disabled.
		indicator.getChildAt(pager.currentPage).setEnabled(true);
		pager.currentPage = position;
		
		if(pager.pageChange != null)
			pager.pageChange.onPageSelected(position);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
		if(pager.pageChange != null)
		pager.pageChange.onPageScrolled(arg0, arg1, arg2);
		
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		if(pager.pageChange != null)
		pager.pageChange.onPageScrollStateChanged(arg0);
		
	}
}
