package com.minoto.marketing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.AttrStyleables;

/**
 * APP首页功能按钮
 *
 */
public class MainButton extends LinearLayout {

	// 按钮图标
	private ImageView icon;
	// 未读提醒
	private TextView unreadView;
	// 按钮名称
	private TextView nameView;

	// 当前按钮是否处于选中状态
	private boolean checked;

	public MainButton(Context context) {
		super(context);
	}

	public MainButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		// The child views must exist before setChecked and setImageDrawable below use them.
		initViews();
		// Attribute indices: 0 is the name, 1 is checked (default false), 2 is the icon drawable.
		TypedArray array = context.obtainStyledAttributes(attrs, AttrStyleables.MainButton);
		String name = array.getString(0);
		checked = array.getBoolean(1, false);
		setChecked(checked);
		Drawable d = array.getDrawable(2);
		icon.setImageDrawable(d);
		nameView.setText(name);
		// Values are already copied out, so the array can be returned to the pool.
		array.recycle();
	}

	/**
	 * 设置子View
	 */
	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// With a null root, the layout_* attributes on the inflated root are ignored.
		View view = inflater.inflate(R.layout.button_main, null, false);
		icon = (ImageView) view.findViewById(R.id.iv);
		nameView = (TextView) view.findViewById(R.id.name);
		unreadView = (TextView) view.findViewById(R.id.unread);
		addView(view);
	}

	/**
	 * 设置按钮是否被选中
	 *
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
		icon.setSelected(checked);
		nameView.setSelected(checked);
	}

	/**
	 * 设置按钮的未读数
	 *
	 */
	public void setUnreadCount(int count) {
		// Counts above 99 show "99+". Zero or negative hides the badge with INVISIBLE, which keeps
		// its space in the layout.
		if (count > 0) {
			if (count > 99) {
				unreadView.setText("99+");
			} else {
				unreadView.setText("" + count);
			}
			unreadView.setVisibility(View.VISIBLE);
		} else {
			unreadView.setVisibility(View.INVISIBLE);
		}
	}

}
