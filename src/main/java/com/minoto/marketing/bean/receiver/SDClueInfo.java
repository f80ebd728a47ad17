/*
 * Holds one page of SDClueEntity items together with the total record count, the current page
 * number and a status code, through plain getters and setters.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDClueEntity;

import java.util.List;

public class SDClueInfo {
    /**
     * 总记录数
     */
    private int total;

    /**
     * 当前页
     */
    private int pageNumber;

    /**
     * 状态码
     */
    private int status;

    /**
     * 线索列表
     */
    private List<SDClueEntity> data;

    /**
     * Returns the stored reference, or null before setData. total is not derived from this list.
     */
    public List<SDClueEntity> getData() {
        return data;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<SDClueEntity> data) {
        this.data = data;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
