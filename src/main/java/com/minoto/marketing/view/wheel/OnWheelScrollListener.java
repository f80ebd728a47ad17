package com.minoto.marketing.view.wheel;

/**
 * 滚轮开始、结束滚动的回调
 */
public interface OnWheelScrollListener {

    /**
     * Fired on the first move of a drag, or when a tap scrolls.
     */
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
