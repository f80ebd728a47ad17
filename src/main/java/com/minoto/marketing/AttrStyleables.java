package com.minoto.marketing;

/**
 * 自定义View读取的属性数组；数组里的位置就是 TypedArray 的下标
 */
public final class AttrStyleables {

    /** ChangeStatusView：0 左边文字，1 右边文字，2 状态 */
    public static final int[] statusView = {
            R.attr.leftName, R.attr.rightName, R.attr.status
    };

    /** RedPointLayout：0 数字文字，1 可见性 */
    public static final int[] redPointLayout = {
            R.attr.pointText, R.attr.pointVisibility
    };

    /** MainButton：0 名称，1 是否选中，2 图标 */
    public static final int[] MainButton = {
            R.attr.buttonName, R.attr.buttonChecked, R.attr.buttonIcon
    };

    /**
     * HorizontalProgressBarWithNumber：0 未完成颜色，1 已完成颜色，2 已完成高度，3 未完成高度，
     * 4 文字大小，5 文字颜色，6 文字间距，7 文字可见性
     */
    public static final int[] HorizontalProgressBarWithNumber = {
            R.attr.progress_unreached_color, R.attr.progress_reached_color,
            R.attr.progress_reached_bar_height, R.attr.progress_unreached_bar_height,
            R.attr.progress_text_size, R.attr.progress_text_color,
            R.attr.progress_text_offset, R.attr.progress_text_visibility
    };

    /** TextAndEditView：0 标题，1 提示，2 可编辑，3 数字输入，4 不超过100，5 显示添加按钮，6 最大长度 */
    public static final int[] textAndEditView = {
            R.attr.tips, R.attr.hint, R.attr.editable, R.attr.numberInput,
            R.attr.maxHundred, R.attr.showAdd, R.attr.maxLength
    };

    /** BottomMenuView：0 左边文字，1 右边文字，2 左边图标，3 右边图标 */
    public static final int[] bottomMenuView = {
            R.attr.leftName, R.attr.rightName, R.attr.leftIcon, R.attr.rightIcon
    };

    /** 百分比布局的子View：0 宽度百分比，1 高度百分比 */
    public static final int[] percentLayout = {
            R.attr.layout_widthPercent, R.attr.layout_heightPercent
    };

    /**
     * Constants only. The order in each array is the TypedArray index the views read, so
     * reordering or inserting entries shifts those indexes. Append new attributes at the end.
     */
    private AttrStyleables() {
    }
}
