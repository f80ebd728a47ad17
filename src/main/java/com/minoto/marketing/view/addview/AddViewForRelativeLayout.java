package com.minoto.marketing.view.addview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.minoto.marketing.R;

/**
 * 图片按行排列、放不下时换行的布局，最后一格是加号按钮
 */
public class AddViewForRelativeLayout extends RelativeLayout implements View.OnClickListener {

    ImageView addButton;
    View container;
    AddViewClickListener clickListener;
    AddViewChangeListener changeListener;
    int spacing;

    public AddViewForRelativeLayout(Context context) {
        this(context, null);
    }

    public AddViewForRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
        int size = dp(75);
        addButton = new ImageView(context);
        addButton.setImageResource(R.drawable.add_img);
        addButton.setScaleType(ImageView.ScaleType.FIT_XY);
        addButton.setOnClickListener(this);
        // The plus button is added first and every image is inserted before it, so the plus button
        // stays the last child.
        super.addView(addButton, -1, new LayoutParams(size, size));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setAddViewOnClickListener(AddViewClickListener listener) {
        clickListener = listener;
    }

    public void setAddViewOnChangeListener(AddViewChangeListener listener) {
        changeListener = listener;
    }

    /**
     * 图片所在的外层容器：有图片时显示，没有时隐藏
     */
    public void setContainer(View container) {
        this.container = container;
        updateContainer();
    }

    /**
     * 在加号前面加一张图片
     */
    public void addImage(View image) {
        // Index getChildCount() - 1 places the image just before the plus button.
        super.addView(image, getChildCount() - 1);
        onChanged();
    }

    /**
     * 删除第 index 张图片（不算加号）
     */
    public void removeImageAt(int index) {
        // Valid indexes stop one short of the child count, so the plus button can't be removed.
        // Out-of-range indexes are ignored and no callback fires.
        if (index >= 0 && index < getChildCount() - 1) {
            super.removeViewAt(index);
            onChanged();
        }
    }

    /**
     * 删除所有图片，加号保留
     */
    @Override
    public void removeAllViews() {
        // Removes everything except the last child, the plus button. The change callback fires
        // even when there were no images.
        while (getChildCount() > 1) {
            super.removeViewAt(0);
        }
        onChanged();
    }

    private void onChanged() {
        updateContainer();
        if (changeListener != null)
            changeListener.onAddViewChanged(this);
    }

    private void updateContainer() {
        // More than one child means there is at least one image besides the plus button.
        if (container != null)
            container.setVisibility(getChildCount() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null)
            clickListener.onAddViewClick(v, this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every child stays on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int left = 0;
        int top = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE)
                continue;
            // measureChild takes this layout's padding out of the spec.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Wrap only when the row already holds a child, so a child wider than the row gets a
            // row of its own instead of leaving an empty row.
            if (left > 0 && left + w > maxWidth) {
                left = 0;
                top += rowHeight + spacing;
                rowHeight = 0;
            }
            left += w + spacing;
            // left carries a trailing spacing, so subtract it to get the row width. For example,
            // two 75dp images with 8dp spacing give left = 166 and a used width of 158.
            usedWidth = Math.max(usedWidth, left - spacing);
            rowHeight = Math.max(rowHeight, h);
        }
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(top + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Must wrap by the same rule as onMeasure, or children land outside the measured height.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int left = 0;
        int top = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE)
                continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (left > 0 && left + w > maxWidth) {
                left = 0;
                top += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + left, getPaddingTop() + top,
                    getPaddingLeft() + left + w, getPaddingTop() + top + h);
            left += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
