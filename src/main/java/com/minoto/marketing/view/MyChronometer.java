/*
 * Chronometer that always passes VISIBLE to the framework's window visibility handling, so hiding
 * the window never changes its running state; the constructors only delegate.
 */
package com.minoto.marketing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

public class MyChronometer extends Chronometer {
	
	public MyChronometer(Context context) {
		super(context);
	}

	public MyChronometer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MyChronometer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		// 始终按可见处理，窗口隐藏时计时不停止
		super.onWindowVisibilityChanged(VISIBLE);
	}
}
