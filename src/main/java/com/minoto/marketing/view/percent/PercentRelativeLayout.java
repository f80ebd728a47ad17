package com.minoto.marketing.view.percent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 子视图可用 layout_widthPercent / layout_heightPercent 按父布局的百分比定宽高的 RelativeLayout
 */
public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Percent sizes must be written into the children's params before the base class measures
        // them.
        PercentSize.apply(this, widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Puts the XML sizes back after layout so the next measure starts from them again.
        PercentSize.restore(this);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returning these params is what lets XML children carry percent attributes. Children
        // added in code with other params are left alone.
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams {
        final PercentSize percentSize;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            percentSize = PercentSize.read(c, attrs);
        }
    }
}
