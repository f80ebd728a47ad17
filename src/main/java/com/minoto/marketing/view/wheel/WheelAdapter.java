package com.minoto.marketing.view.wheel;

/**
 * 滚轮的数据
 */
public interface WheelAdapter {

    int getItemsCount();

    /**
     * May return null; WheelView skips null items when measuring and drawing.
     */
    String getItem(int index);
}
