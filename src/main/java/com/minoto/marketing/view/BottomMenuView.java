package com.minoto.marketing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minoto.marketing.AttrStyleables;

/**
 * 底部左右两个按钮（图标 + 文字）的菜单；点左边回调 onViewShown，点右边回调 onViewHidden
 */
public class BottomMenuView extends LinearLayout implements View.OnClickListener {

    LinearLayout leftItem;
    LinearLayout rightItem;
    ImageView leftIcon;
    ImageView rightIcon;
    TextView leftName;
    TextView rightName;

    ViewVisibilityListener listener;

    public BottomMenuView(Context context) {
        this(context, null);
    }

    public BottomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);

        leftIcon = new ImageView(context);
        leftName = new TextView(context);
        leftItem = buildItem(context, leftIcon, leftName);
        rightIcon = new ImageView(context);
        rightName = new TextView(context);
        rightItem = buildItem(context, rightIcon, rightName);

        // Width 0 with weight 1 splits the row evenly between the two items, with a 1px divider
        // between them.
        addView(leftItem, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        View divider = new View(context);
        divider.setBackgroundColor(0xFFDDDDDD);
        addView(divider, new LayoutParams(1, LayoutParams.MATCH_PARENT));
        addView(rightItem, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        if (attrs != null) {
            // 0 leftName, 1 rightName, 2 leftIcon, 3 rightIcon
            TypedArray array = context.obtainStyledAttributes(attrs, AttrStyleables.bottomMenuView);
            leftName.setText(array.getString(0));
            rightName.setText(array.getString(1));
            // These indices must follow the attribute order in AttrStyleables.bottomMenuView.
            setIcon(leftIcon, array.getDrawable(2));
            setIcon(rightIcon, array.getDrawable(3));
            array.recycle();
        }

        leftItem.setOnClickListener(this);
        rightItem.setOnClickListener(this);
    }

    private LinearLayout buildItem(Context context, ImageView icon, TextView name) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(HORIZONTAL);
        item.setGravity(Gravity.CENTER);
        // 10dp converted to pixels, e.g. 20px at density 2.0. The name gets half of it on its left
        // to keep it apart from the icon.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        item.setPadding(padding, padding, padding, padding);
        // The icon stays hidden until a drawable is set, so an item without an icon shows only its
        // centered text.
        icon.setVisibility(View.GONE);
        item.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        name.setPadding(padding / 2, 0, 0, 0);
        item.addView(name, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return item;
    }

    /**
     * A null drawable hides the icon instead of leaving an empty gap.
     */
    private void setIcon(ImageView icon, Drawable drawable) {
        icon.setImageDrawable(drawable);
        icon.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }

    public void setLeftName(String name) {
        leftName.setText(name);
    }

    public void setRightName(String name) {
        rightName.setText(name);
    }

    /**
     * Setting a resource always shows the icon.
     */
    public void setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
        leftIcon.setVisibility(View.VISIBLE);
    }

    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
        rightIcon.setVisibility(View.VISIBLE);
    }

    /**
     * null 时点击不再回调
     */
    public void setListener(ViewVisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks are dropped.
        if (listener == null)
            return;
        // Left always maps to onViewShown and right to onViewHidden, whatever the items display.
        if (v == leftItem) {
            listener.onViewShown(v);
        } else if (v == rightItem) {
            listener.onViewHidden(v);
        }
    }
}
