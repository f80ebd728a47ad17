/*
 * Holds a dictionary entry's id and name behind the lower-case accessors getdictId and
 * getdictName, with no other logic.
 */
package com.minoto.marketing.bean.dao;

public class SDProductLineEntity {
    private long dictId;
    private String dictName;

    public long getdictId() {
        return dictId;
    }

    public String getdictName() {
        return dictName;
    }

    public void setdictId(long dictId) {
        this.dictId = dictId;
    }

    public void setdictName(String dictName) {
        this.dictName = dictName;
    }
}
