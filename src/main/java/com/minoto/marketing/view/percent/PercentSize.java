package com.minoto.marketing.view.percent;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.minoto.marketing.AttrStyleables;

/**
 * 子视图的百分比宽高（相对父布局的可用宽高），小于 0 表示不用百分比
 */
class PercentSize {
    /**
     * Read as fractions, so 50% becomes 0.5.
     */
    float widthPercent = -1;
    float heightPercent = -1;

    // Original sizes, put back after each measure so the percent is applied again next time.
    int savedWidth;
    int savedHeight;

    static PercentSize read(Context context, AttributeSet attrs) {
        PercentSize size = new PercentSize();
        // Without attributes, both percents stay unset.
        if (attrs == null)
            return size;
        // 0 layout_widthPercent, 1 layout_heightPercent (fraction, e.g. "50%")
        TypedArray array = context.obtainStyledAttributes(attrs, AttrStyleables.percentLayout);
        size.widthPercent = array.getFraction(0, 1, 1, -1f);
        size.heightPercent = array.getFraction(1, 1, 1, -1f);
        array.recycle();
        return size;
    }

    /**
     * Sets the children's sizes from the parent's measure specs; returns whether any child had a
     * percent size.
     */
    static boolean apply(ViewGroup parent, int widthMeasureSpec, int heightMeasureSpec) {
        // Spec sizes are used whatever the mode, with padding removed first. For example, 400 px
        // wide with 20 px padding on each side and 50% gives 180.
        int width = View.MeasureSpec.getSize(widthMeasureSpec) - parent.getPaddingLeft() - parent.getPaddingRight();
        int height = View.MeasureSpec.getSize(heightMeasureSpec) - parent.getPaddingTop() - parent.getPaddingBottom();
        boolean applied = false;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            PercentSize size = of(params);
            if (size == null)
                continue;
            // Saved before being overwritten, so restore can put back the XML values.
            size.savedWidth = params.width;
            size.savedHeight = params.height;
            if (size.widthPercent >= 0) {
                params.width = Math.round(width * size.widthPercent);
                applied = true;
            }
            if (size.heightPercent >= 0) {
                params.height = Math.round(height * size.heightPercent);
                applied = true;
            }
        }
        return applied;
    }

    static void restore(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            ViewGroup.LayoutParams params = parent.getChildAt(i).getLayoutParams();
            PercentSize size = of(params);
            if (size == null)
                continue;
            // Only the dimensions that were replaced are put back.
            if (size.widthPercent >= 0)
                params.width = size.savedWidth;
            if (size.heightPercent >= 0)
                params.height = size.savedHeight;
        }
    }

    private static PercentSize of(ViewGroup.LayoutParams params) {
        if (params instanceof PercentLinearLayout.LayoutParams)
            return ((PercentLinearLayout.LayoutParams) params).percentSize;
        if (params instanceof PercentRelativeLayout.LayoutParams)
            return ((PercentRelativeLayout.LayoutParams) params).percentSize;
        return null;
    }
}
