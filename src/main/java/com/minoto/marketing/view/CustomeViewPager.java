/*
 * A ViewPager whose swipe paging starts switched off and can be turned on or off through
 * setDisableScroll.
 */
package com.minoto.marketing.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomeViewPager extends ViewPager {
    private boolean scrollerDisabled = true;

    public CustomeViewPager(Context context) {
        super(context);
    }

    public CustomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While paging is disabled, returning false here and in onTouchEvent leaves touches to the
        // child pages, so a swipe never turns the page. setCurrentItem still changes pages.
        if(scrollerDisabled){
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(scrollerDisabled){
            return false;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 设置是否禁止滑动切换
     */
    public void setDisableScroll(boolean disable){
        scrollerDisabled = disable;
    }
}
