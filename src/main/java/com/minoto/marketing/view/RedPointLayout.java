/*
 * RelativeLayout that adds a small badge TextView at its right edge, taking its first text and
 * visibility from styled attributes. Afterwards, the two setters change the text and show or hide
 * the badge.
 */
package com.minoto.marketing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.AttrStyleables;

public class RedPointLayout extends RelativeLayout {

	private TextView pointView;

	public RedPointLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Index 0 is read as the badge text and index 1 as a visibility code defaulting to 0.
		TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.redPointLayout);
		String numString = a.getString(0);
		int visibilityInt = a.getInt(1, 0);
		// The TypedArray must not be read after recycle, so both values are copied out first.
		a.recycle();

		pointView = new TextView(context);
		setPointText(numString);
		pointView.setTextColor(Color.WHITE);
		pointView.setGravity(Gravity.CENTER);
		pointView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		pointView.setSingleLine(true);
		pointView.setBackgroundResource(R.drawable.unread_count_bg);
		LayoutParams tvLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		pointView.setLayoutParams(tvLayoutParams);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		addView(pointView, layoutParams);

		// Runs after addView; a missing attribute gives 0, so the badge starts hidden.
		setRePointVisibility(visibilityInt);
	}

	/**
	 * 设置红点内容
	 * 
	 * @param text
	 */
	public void setPointText(String text) {
		pointView.setText(text);
	}

	/**
	 * 设置红点显隐
	 * 
	 * @param visibilityInt
	 */
	public void setRePointVisibility(int visibilityInt) {
		// Only 0 (GONE) and 1 (VISIBLE) act; any other value, e.g. 2, leaves visibility unchanged.
		switch (visibilityInt) {
		case 0:
			pointView.setVisibility(View.GONE);
			break;
		case 1:
			pointView.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

}
