/*
 * Keeps the owning two-button view's highlighted tab in step with its pager: each page selection
 * repaints the backgrounds for that position, and scroll events are ignored.
 */
package com.minoto.marketing.view;

import android.support.v4.view.ViewPager;

class DoubleBtnPageListener implements ViewPager.OnPageChangeListener {
    final DoubleBtnLinearView owner;
    DoubleBtnPageListener(DoubleBtnLinearView doubleBtnLinearView) {
        owner = doubleBtnLinearView;
    }
    @Override
    public void onPageSelected(int position) {
    	owner.setBackgroundByIndex(owner.backgroundRes, position);
    }
    @Override
    public void onPageScrollStateChanged(int state) { }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {	 }
}
