package com.minoto.marketing.bean.dao;

import com.lidroid.xutils.db.annotation.Column;
import java.io.Serializable;

/**
 * 按首字母(A-Z 或 #)分组排序的条目的基类
 */
public class SDSortEntity implements Serializable {
    /** 分组首字母 */
    @Column(column = "HEADER")
    protected String header;

    public String getHeader() {
        return header;
    }

    /**
     * Nothing here checks the value, so a string that is not one letter or '#' is kept as is.
     */
    public void setHeader(String header) {
        this.header = header;
    }
}
