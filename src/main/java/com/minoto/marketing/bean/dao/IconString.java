package com.minoto.marketing.bean.dao;

/**
 * 带文字的菜单项
 */
public class IconString {
    /**
     * There is no getter. The value can only be written here.
     */
    private String value;

    public void setValue(String value) {
        this.value = value;
    }
}
