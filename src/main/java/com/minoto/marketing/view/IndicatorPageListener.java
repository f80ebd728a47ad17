package com.minoto.marketing.view;

import android.support.v4.view.eb;
import android.widget.LinearLayout;

class IndicatorPageListener implements eb {

	final LinearLayout indicator;
	
	final SDWelcomeViewPager pager;

	IndicatorPageListener(SDWelcomeViewPager pager, LinearLayout indicator) {
		this.pager = pager;
		this.indicator = indicator;
	}

	@Override
	public void a(int position) {
		// 切换滚动指示器
		indicator.getChildAt(position).setEnabled(false);
		indicator.getChildAt(pager.currentPage).setEnabled(true);
		pager.currentPage = position;
		
		if(pager.pageChange != null)
			pager.pageChange.a(position);
	}

	@Override
	public void a(int arg0, float arg1, int arg2) {
		
		if(pager.pageChange != null)
		pager.pageChange.a(arg0, arg1, arg2);
		
	}

	@Override
	public void b(int arg0) {
		if(pager.pageChange != null)
		pager.pageChange.b(arg0);
		
	}
}
