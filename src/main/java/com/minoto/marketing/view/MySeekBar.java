/*
 * SeekBar that ignores touch: onTouchEvent always returns false, so taps and drags never move the
 * thumb and the event is left to parent views; progress changes only from code.
 */
package com.minoto.marketing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class MySeekBar extends SeekBar {
	
	public MySeekBar(Context context) {
		super(context);
	}

	public MySeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MySeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/* 
	 * 点击取消事件
	 * @see android.widget.SeekBar#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}
}
