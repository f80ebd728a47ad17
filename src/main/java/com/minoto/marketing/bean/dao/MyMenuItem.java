package com.minoto.marketing.bean.dao;

/**
 * 弹出菜单的一项：文字、图标和第二行文字
 */
public class MyMenuItem {
    /**
     * 0 means no icon. secondTextValue is null unless the three-argument constructor is used.
     */
    private int drawable;
    private String secondTextValue;
    private String value;

    public int getDrawable() {
        return drawable;
    }

    public String getSecondTextValue() {
        return secondTextValue;
    }

    public String getValue() {
        return value;
    }

    public MyMenuItem(String value) {
        this.value = value;
    }

    public MyMenuItem(String value, int drawable) {
        this.value = value;
        this.drawable = drawable;
    }

    public MyMenuItem(String value, int drawable, String secondTextValue) {
        this.value = value;
        this.drawable = drawable;
        this.secondTextValue = secondTextValue;
    }
}
