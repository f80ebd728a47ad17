package com.minoto.marketing.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 从屏幕左边缘向右滑动关闭 Activity 的布局；attachToActivity 把 Activity 的内容放进本布局
 */
public class SwipeBackLayout extends FrameLayout {

    private Activity activity;
    private View contentView;
    private final int edgeSize;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The edge zone is 20dp from the left where a swipe may start.
        edgeSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The decor's first child moves into this layout, and this layout takes its place, so the
     * whole window content slides on drag. Call it once per Activity.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = Math.abs(ev.getY() - downY);
                // Intercept only when the touch started in the edge zone, moved right past the
                // slop, and moved more sideways than vertically. Other gestures stay with the
                // children.
                if (contentView != null && downX < edgeSize && dx > touchSlop && dx > dy) {
                    dragging = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (contentView == null)
            return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // A down outside the edge zone is refused, so this view gets no further events for
                // that gesture.
                return downX < edgeSize;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && event.getX() - downX > touchSlop)
                    dragging = true;
                if (dragging)
                    contentView.setTranslationX(Math.max(0, event.getX() - downX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // 超过三分之一宽度就关闭，否则回弹
                    if (contentView.getTranslationX() > getWidth() / 3f) {
                        contentView.animate().translationX(getWidth()).setDuration(200)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // Finish only after the content has slid fully off. A zero
                                        // transition stops a second exit animation from playing.
                                        activity.finish();
                                        activity.overridePendingTransition(0, 0);
                                    }
                                }).start();
                    } else {
                        // Clearing the listener stops a snap-back from running the finish listener
                        // set by an earlier slide-out.
                        contentView.animate().translationX(0).setDuration(200).setListener(null).start();
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
