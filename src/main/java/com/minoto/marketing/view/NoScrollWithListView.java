package com.minoto.marketing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 禁止点击的ListView 根据内容调整高度
 * 
 */
public class NoScrollWithListView extends ListView {

	public NoScrollWithListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	
	/*
	 * (非 Javadoc) <p>Title: onMeasure</p> <p>Description: </p>
	 * 
	 * @param widthMeasureSpec
	 * 
	 * @param heightMeasureSpec
	 * 
	 * @see android.view.View#onMeasure(int, int)
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An AT_MOST spec with the largest encodable size (536870911) makes the list measure every
		// item, not just what fits on screen.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	/*
	 * (非 Javadoc) <p>Title: onTouchEvent</p> <p>Description: </p>
	 * 
	 * @param event
	 * 
	 * @return
	 * 
	 * @see android.view.View#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Dropping all touches disables both item clicks and the list's own scrolling.
		return false;
	}
}
