package com.minoto.marketing;

/**
 * 自定义ViewGroup读取的属性数组；数组里的位置就是 TypedArray 的下标
 */
public final class ViewStyleables {

    /** SlidingMenu：0 菜单右边距 */
    public static final int[] SlidingMenu = {
            R.attr.rightPadding
    };

    /**
     * Constants only; the array order is the TypedArray index, so append new entries at the end.
     */
    private ViewStyleables() {
    }
}
