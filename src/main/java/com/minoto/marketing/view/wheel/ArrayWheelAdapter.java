package com.minoto.marketing.view.wheel;

/**
 * 数组数据的滚轮适配器
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

    private final T[] items;

    public ArrayWheelAdapter(T[] items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public String getItem(int index) {
        // Out-of-range indexes give null, which WheelView skips. Elements are shown through
        // String.valueOf.
        if (index < 0 || index >= items.length)
            return null;
        return String.valueOf(items[index]);
    }
}
