/*
 * Holds one page of SDShareEntity records in data, with its page number and total, through paired
 * getters and setters. A second list of SDShareEntity records is read through getList and has no
 * setter in this class.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDShareEntity;

import java.util.List;

public class SDShareInfo {

    private int pageNumber;
    /**
     * Declared int, so a total above Integer.MAX_VALUE cannot be held here.
     */
    private int total;
    private List<SDShareEntity> data;

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SDShareEntity> getData() {
        return data;
    }

    public void setData(List<SDShareEntity> data) {
        this.data = data;
    }

    // 个人主页分页列表
    private List<SDShareEntity> list;

    public List<SDShareEntity> getList() {
        return list;
    }
}
