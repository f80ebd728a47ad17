/*
 * Second pane of SlidingMenu: while the menu is open, it takes every touch away from its children
 * and closes the menu when the finger lifts.
 */
package com.minoto.marketing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class SlidingMenuLinearLayout extends LinearLayout {

    private RelativeLayout contentLayout;
    private SlidingMenu slidingMenu;
    private boolean isOpen;

    public SlidingMenuLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentLayout = (RelativeLayout) this.getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // isOpen is set by SlidingMenu before each touch is dispatched.
        return isOpen;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isOpen) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    slidingMenu.close();
                    break;
            }

            // Every event is consumed while the menu is open, so the children never see any of
            // them.
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public void setSlidingMenu(SlidingMenu slidingMenu) {
        this.slidingMenu = slidingMenu;
    }
}
