/*
 * A horizontal scroller with two panes that snaps to one of two rest positions when a touch ends.
 * At scrollX == maxOffset the second pane fills the screen and isOpen is false; at 0 the first
 * pane shows beside a rightMargin-wide strip of the second, and isOpen is true. onMeasure sizes
 * the panes, onScrollChanged scales and fades them by scroll progress, and dispatchTouchEvent
 * passes the open state to the second pane.
 */
package com.minoto.marketing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.minoto.marketing.ViewStyleables;
import com.minoto.marketing.util.ScreenUtils;

public class SlidingMenu extends HorizontalScrollView {

    /**
     * rightMargin starts at 50 pixels; the dp conversion is only getDimension's fallback, so
     * without the attribute it stays at 50 pixels.
     */
    private int screenWidth, maxOffset, midOffset, rightMargin = 50;
    private boolean  isOpen;

    private ViewGroup contentView;
    private SlidingMenuLinearLayout menuLayout;

    public SlidingMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        screenWidth = ScreenUtils.getScreenWidth(context);

        // 获取传入值
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                ViewStyleables.SlidingMenu, defStyleAttr, 0);

        int n = a.getIndexCount();

        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);

            switch (attr) {
                case 0: // rightMargin
                    rightMargin = (int) a.getDimension(attr,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                    rightMargin,
                                    getResources().getDisplayMetrics()));
                    break;
            }
        }

        a.recycle();
    }

    // 关闭
    public void close() {
        if (isOpen) {
            this.smoothScrollTo(maxOffset, 0);
            isOpen = false;
        }
    }

    // 分发事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isOpen) {
            menuLayout.setIsOpen(true);
        } else {
            menuLayout.setIsOpen(false);
        }

        return super.dispatchTouchEvent(ev);
    }

    // 布局变化后滚动到初始位置
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (changed) {
            // On any layout change the view jumps back to the second pane, with no animation.
            this.scrollTo(maxOffset, 0);
        }
    }

    // 获取控件
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取包括两个菜单
        LinearLayout contentLayout = (LinearLayout) this.getChildAt(0);
        contentView = (ViewGroup) contentLayout.getChildAt(0);
        menuLayout = (SlidingMenuLinearLayout) contentLayout.getChildAt(1);

        // Example: with a screen of 1080 and a rightMargin of 150, maxOffset is 930 and midOffset
        // is 465; the first pane is 930 wide and the second is 1080.
        maxOffset = screenWidth - rightMargin;
        midOffset = maxOffset / 2;

        contentView.getLayoutParams().width = maxOffset;
        menuLayout.getLayoutParams().width = screenWidth;

        menuLayout.setSlidingMenu(this);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // 监听滚动
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Progress runs from 0 at the first pane to 1 at the second. Across that range the first
        // pane goes from scale 1 and alpha 1 to scale 0.7 and alpha 0.6, shifting right by 0.6 ×
        // maxOffset, while the second pane grows from 0.8 to 1 around its left middle.
        float scale = l * 1.0f / maxOffset;
        float scaleResultMain = 1 - (0.3f * scale);
        float scaleResultMenu = 0.8f + (0.2f * scale);

        contentView.setScaleX(scaleResultMain);
        contentView.setScaleY(scaleResultMain);
        contentView.setAlpha(0.6f + 0.4f * (1 - scale));
        contentView.setTranslationX(maxOffset * scale * 0.6f);

        menuLayout.setPivotX(0);
        menuLayout.setPivotY(menuLayout.getHeight() / 2);
        menuLayout.setScaleX(scaleResultMenu);
        menuLayout.setScaleY(scaleResultMenu);
    }

    // 监听触摸
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                int scrollX = getScrollX();
                // Snaps to whichever rest position is nearer: releasing at 500 with a midOffset of
                // 465 goes to the second pane. The UP event is consumed here, so the scroller's
                // own fling does not run.
                if (scrollX > midOffset) {
                    this.smoothScrollTo(maxOffset, 0);
                    isOpen = false;
                } else {
                    this.smoothScrollTo(0, 0);
                    isOpen = true;
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
