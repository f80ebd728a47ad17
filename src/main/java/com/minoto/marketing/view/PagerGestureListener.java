/*
 * Gesture callbacks for SDWelcomeViewPager: a leftward fling, meaning negative x velocity, calls
 * onNext when the pager's recorded move exceeds 40 px. The pager sets moveDistance on ACTION_UP
 * before feeding that event here.
 */
package com.minoto.marketing.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class PagerGestureListener implements GestureDetector.OnGestureListener {
	
	final SDWelcomeViewPager pager;

	PagerGestureListener(SDWelcomeViewPager pager) {
		this.pager = pager;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		// Both the direction and the distance are required, e.g. velocity -800 with moveDistance
		// 30 does nothing.
		if (velocityX < 0 && pager.moveDistance > 40)
			if(pager.pageChange != null)
				pager.pageChange.onNext();

		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
}
