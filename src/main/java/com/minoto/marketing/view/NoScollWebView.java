/*
 * WebView sized to its content: onMeasure swaps the height spec for AT_MOST with Integer.MAX_VALUE
 * >> 2, the largest size a MeasureSpec's size bits hold, so its full height is used.
 */
package com.minoto.marketing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * webView 的高度按照内容自适应
 * 
 */
public class NoScollWebView extends WebView {

	public NoScollWebView(Context context) {
		super(context);
	}

	public NoScollWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View#onMeasure(int, int)
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		//  自行设定高度
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
