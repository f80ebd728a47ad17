package com.minoto.marketing.view.wheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 上下拖动选择的滚轮；中间一行是当前项，可循环
 */
public class WheelView extends View {

    private WheelAdapter adapter;
    private int currentItem;
    /**
     * Rows shown; the measured height is visibleItems times itemHeight.
     */
    private int visibleItems = 5;
    private boolean cyclic;
    private String label;

    private float offset; // 拖动中当前项偏离中心的距离
    private float lastY;
    private boolean scrolling;
    private ValueAnimator snapAnimator;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final int itemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        itemPaint.setTextSize(textSize);
        itemPaint.setColor(Color.GRAY);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(textSize * 1.1f);
        valuePaint.setColor(Color.BLACK);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        // Row height is 2.2 times the text size.
        itemHeight = (int) (textSize * 2.2f);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        // Keeps the index inside a shorter list, or 0 when the list is empty.
        if (currentItem >= count)
            currentItem = Math.max(0, count - 1);
        offset = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0)
            return;
        if (index < 0 || index >= count) {
            // Non-cyclic wheels ignore out-of-range indexes.
            if (!cyclic)
                return;
            // Wraps into 0..count-1; the double modulo handles negatives, so -1 with 10 items
            // gives 9.
            index = ((index % count) + count) % count;
        }
        // Listeners fire only on an actual change.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners)
                listener.onChanged(this, old, currentItem);
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            String text = adapter.getItem(i);
            if (text != null)
                maxWidth = Math.max(maxWidth, (int) valuePaint.measureText(text));
        }
        if (label != null)
            maxWidth += (int) valuePaint.measureText(label) * 2;
        // Adds one row height of horizontal room.
        int width = resolveSize(maxWidth + itemHeight, widthMeasureSpec);
        int height = resolveSize(itemHeight * visibleItems, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (count == 0)
            return;
        // One extra row past each edge, so rows sliding in during a drag are drawn. With 5 visible
        // rows, 7 are drawn.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic)
                index = ((index % count) + count) % count;
            else if (index < 0 || index >= count)
                continue;
            String text = adapter.getItem(index);
            if (text == null)
                continue;
            float y = centerY + i * itemHeight + offset;
            Paint paint = i == 0 ? valuePaint : itemPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(text, centerX, y - (fm.descent + fm.ascent) / 2, paint);
            if (i == 0 && label != null) {
                // The label is drawn left-aligned just after the value text, then the alignment is
                // restored for the other rows.
                valuePaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, centerX + valuePaint.measureText(text) / 2 + 4, y - (fm.descent + fm.ascent) / 2, valuePaint);
                valuePaint.setTextAlign(Paint.Align.CENTER);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0)
            return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cancelling also runs onAnimationEnd, which zeroes offset and reports the scroll
                // as finished.
                if (snapAnimator != null)
                    snapAnimator.cancel();
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    scrolling = true;
                    for (OnWheelScrollListener listener : scrollingListeners)
                        listener.onScrollingStarted(this);
                }
                // A positive offset means dragging down, which brings earlier items toward the
                // centre.
                offset += event.getY() - lastY;
                lastY = event.getY();
                moveByOffset();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!scrolling) {
                    // 点击上下的项时滚到该项
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    if (rows != 0) {
                        scrolling = true;
                        for (OnWheelScrollListener listener : scrollingListeners)
                            listener.onScrollingStarted(this);
                        int before = currentItem;
                        setCurrentItem(currentItem + rows);
                        // A non-cyclic wheel at its end may not move; then the scrolling flag is
                        // just cleared.
                        if (before == currentItem)
                            scrolling = false;
                        else
                            finishScrolling();
                    }
                    return true;
                }
                // After a drag, the leftover offset (at most half a row) animates back to 0.
                snapBack();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 偏移超过半行时换到相邻项；不循环时到头不再移动
     */
    private void moveByOffset() {
        int count = getItemsCount();
        // Crossing half a row moves to the neighbouring item. For example, with itemHeight 40 an
        // offset of 25 becomes the previous item at offset -15.
        while (offset > itemHeight / 2f) {
            if (!cyclic && currentItem == 0) {
                // At the first item, the offset is held at half a row so the wheel stops.
                offset = Math.min(offset, itemHeight / 2f);
                break;
            }
            offset -= itemHeight;
            setCurrentItem(cyclic ? (currentItem - 1 + count) % count : currentItem - 1);
        }
        while (offset < -itemHeight / 2f) {
            if (!cyclic && currentItem == count - 1) {
                // At the last item, the offset is held at minus half a row.
                offset = Math.max(offset, -itemHeight / 2f);
                break;
            }
            offset += itemHeight;
            setCurrentItem(cyclic ? (currentItem + 1) % count : currentItem + 1);
        }
    }

    private void snapBack() {
        // Stored in the field so that ACTION_DOWN can cancel it.
        snapAnimator = ValueAnimator.ofFloat(offset, 0);
        snapAnimator.setDuration(150);
        snapAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        snapAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                offset = 0;
                invalidate();
                finishScrolling();
            }
        });
        snapAnimator.start();
    }

    private void finishScrolling() {
        // Prevents reporting finished twice, for example when a cancelled snap also ends.
        if (!scrolling)
            return;
        scrolling = false;
        for (OnWheelScrollListener listener : scrollingListeners)
            listener.onScrollingFinished(this);
    }
}
