/*
 * ViewPager that reports long leftward swipes through a PageSwitchListener. When isNeedToLogin is
 * set, onTouchEvent stores the down x and, on up, calls onNext if the finger moved left more than
 * a quarter of the screen width. It then feeds the event to a GestureDetector whose listener also
 * calls onNext on a leftward fling. bindIndicator attaches an IndicatorPageListener that tracks
 * currentPage and forwards page events to the same pageChange.
 */
package com.minoto.marketing.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.util.ScreenUtils;

public class SDWelcomeViewPager extends ViewPager{

	private Context context;
	GestureDetector gestureDetector;
	int moveDistance;
	
	/**
	 * Selected page index kept by IndicatorPageListener; starts at 0 to match the dot disabled in
	 * bindIndicator.
	 */
	int currentPage;
	
	
	
	PageSwitchListener pageChange;
	
	private boolean isNeedToLogin;
	private int downX;

	public SDWelcomeViewPager(Context context) {
		super(context);
		gestureDetector = new GestureDetector(context, new PagerGestureListener(this));
		this.context = context;
	}

	
	public SDWelcomeViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new PagerGestureListener(this));
		this.context = context;
	}

	/**
	 * 设置页面滚动指示器
	 * @param indicator
	 */
	public void bindIndicator(LinearLayout indicator){
		// Needs at least one child, since getChildAt returns null when out of range.
		indicator.getChildAt(0).setEnabled(false);
		setOnPageChangeListener(new IndicatorPageListener(this, indicator));
	}

	public PageSwitchListener getPageChange() {
		return pageChange;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		
		return super.onInterceptTouchEvent(ev);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		SDLogUtil.debug("isNeedToLogin=="+isNeedToLogin+",X=="+ev.getX());
		if(isNeedToLogin){
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = (int) ev.getX();
				break;
	
			case MotionEvent.ACTION_UP:
				int endX = (int) ev.getX();
				// E.g. down at 900, up at 300 gives 600, which beats 270 on a 1080 px screen.
				if(downX - endX > 0){
					moveDistance = Math.abs(downX - endX);
					SDLogUtil.debug("moveDistance=="+moveDistance+",ScreenUtils.getScreenWidth(context)/3=="+ScreenUtils.getScreenWidth(context)/3);
					if (moveDistance > ScreenUtils.getScreenWidth(context)/4 && pageChange != null) {
						pageChange.onNext();
						// The fling this same up may end is not a second swipe.
						moveDistance = 0;
					}
				}
				break;
	
			default:
				break;
			}
			
			// Runs after the up handling so the fling check sees the moveDistance just set.
			gestureDetector.onTouchEvent(ev);
		}
		
		// Every event still reaches ViewPager, so normal paging works with the flag on or off.
		return super.onTouchEvent(ev);
	}


	public void setIsNeedToLogin(boolean isNeedToLogin) {
		this.isNeedToLogin = isNeedToLogin;
	}

	public void setPageChange(PageSwitchListener pageChange) {
		this.pageChange = pageChange;
	}

	
	
}
